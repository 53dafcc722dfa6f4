/*
 * Keeps one shared, replaceable BaseLoadMoreView delegate in a static field, starting as a
 * DefaultLoadMoreView; the setter rejects null through Kotlin's parameter check before replacing
 * it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class Registry {

    @NotNull
    public static final Registry INSTANCE = new Registry();

    @NotNull
    public static BaseLoadMoreView delegate = new DefaultLoadMoreView();

    // Empty; only carries an annotation.
    @JvmStatic
    public static void warmUp() {
    }
    
    @NotNull
    public static final BaseLoadMoreView getDelegate() {
        return delegate;
    }

    public static final void setDelegate(@NotNull BaseLoadMoreView baseLoadMoreView) {
        Intrinsics.checkNotNullParameter(baseLoadMoreView, "<set-?>");
        delegate = baseLoadMoreView;
    }
}
