package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Stand-in: kotlinx.coroutines.JobKt.ensureActive(CoroutineContext) (withContext's check of the new context) under a renamed name. */
public final class CoroutineCreationProbe {
    private CoroutineCreationProbe() {
    }

    public static void probeCreated(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
