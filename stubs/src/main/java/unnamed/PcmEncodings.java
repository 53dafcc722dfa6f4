package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx.coroutines.Dispatchers.Unconfined under the renamed name the code uses. */
public final class PcmEncodings {
    public static final CoroutineContext PCM_16BIT = Dispatchers.getUnconfined();

    private PcmEncodings() {
    }
}
