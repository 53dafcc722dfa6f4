package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

/** Stand-in: kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(block, receiver, completion) under a renamed name. */
public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    public static void invoke(Function2 block, StandaloneCoroutine<?> receiver, StandaloneCoroutine<?> completion) {
        CancellableKt.startCoroutineCancellable(block, receiver.coroutine, completion.coroutine, null);
    }
}
