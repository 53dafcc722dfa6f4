package unnamed;

import com.airbnb.lottie.L;

/** Stand-in: com.airbnb.lottie.L (its DBG switch) under the renamed name the code uses. */
public final class LogConfig {
    public static boolean enabled = L.DBG;

    private LogConfig() {
    }
}
