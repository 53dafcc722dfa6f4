package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** Stand-in: kotlinx.coroutines.DelayKt (delay) under an obfuscated name; hands on to the real delay. */
public final class mnmMmMmmnnmmMm {
    private mnmMmMmmnnmmMm() {
    }

    /** delay(timeMillis) */
    public static Object i1111iiIiiIiii(long timeMillis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
