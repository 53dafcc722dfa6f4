/*
 * Single-method callback that receives an Android View, so a lambda can implement it.
 */
package unnamed;

import android.view.View;

public interface ViewVisitor {
    void visit(View view);
}
