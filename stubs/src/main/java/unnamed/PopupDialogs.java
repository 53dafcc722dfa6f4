package unnamed;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for XPopup's entry class com.lxj.xpopup.XPopup under the renamed name the code uses. */
public final class PopupDialogs {
    private PopupDialogs() {
    }

    /** XPopup.Builder: {@code addPopup} is {@code asCustom}, which hands back the popup to show. */
    public static final class PopupBuilder {
        public PopupBuilder(Context context) {
        }

        public BasePopupView addPopup(BasePopupView popup) {
            return popup;
        }
    }
}
