package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx.coroutines.DefaultIoScheduler (Dispatchers.IO) under the renamed name the code uses. */
public final class PcmEncodingSource {
    public static final PcmEncodingSource PCM_32BIT = new PcmEncodingSource();

    private PcmEncodingSource() {
    }

    public CoroutineContext getEncoding() {
        return Dispatchers.getIO();
    }
}
