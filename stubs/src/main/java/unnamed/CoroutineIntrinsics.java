package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in: kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED under a renamed name (two spellings). */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
