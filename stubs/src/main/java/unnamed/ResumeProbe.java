package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/** Stand-in: kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended under a renamed name. */
public final class ResumeProbe {
    private ResumeProbe() {
    }

    public static void probeResumed(Continuation<?> continuation) {
        DebugProbesKt.probeCoroutineSuspended(continuation);
    }
}
