package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), which no registry serves: a popup whose
 * content is the layout {@link #getImplLayoutId()}. The first {@link #show()} inflates it and calls
 * {@link #onCreate()}; the popup then shows in a dialog window over the screen until {@link #dismiss()}.
 */
public abstract class BasePopupView extends FrameLayout {
    private final int gravity;
    private Dialog dialog;

    protected BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
    }

    /** The popup's content layout. */
    protected abstract int getImplLayoutId();

    /** Called once, after the content layout is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
