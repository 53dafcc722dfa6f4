package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** Stand-in: kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn under a renamed name. */
public final class CoroutineStarters {
    private CoroutineStarters() {
    }

    public static Object startUndispatched(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }

    public static Object startUndispatched(ResumeContinuation<?> coroutine, ResumeContinuation<?> receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine.coroutine, receiver.coroutine, block);
    }
}
