/*
 * Supplies a view that may be absent, so callers must handle null.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {
    @Nullable
    View getView();
}
