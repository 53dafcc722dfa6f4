package unnamed;

import android.view.View;

public interface ViewProvider {
    @Nullable
    View getView();
}
