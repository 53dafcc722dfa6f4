package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Stand-in: a kotlinx.coroutines scope on the main thread (MainScope()) under a renamed name. */
public final class ThreadPools {
    public static final CoroutineScope MAIN = CoroutineScopeKt.MainScope();

    private ThreadPools() {
    }
}
