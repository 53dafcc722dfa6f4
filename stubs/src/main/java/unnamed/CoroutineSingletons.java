package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stand-in: kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED under the name ApiRequestHelper
 * uses (the real kotlin.coroutines.intrinsics.CoroutineSingletons enum has no such getter).
 */
public final class CoroutineSingletons {
    private CoroutineSingletons() {
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
