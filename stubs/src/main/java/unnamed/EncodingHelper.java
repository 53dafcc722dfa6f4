package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx.coroutines.Dispatchers.Main under the renamed name the code uses. */
public final class EncodingHelper {
    private EncodingHelper() {
    }

    public static CoroutineContext getFloatEncoding() {
        return Dispatchers.getMain();
    }
}
