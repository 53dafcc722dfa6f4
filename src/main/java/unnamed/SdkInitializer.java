package unnamed;

import android.content.Context;

/** Readies the ad SDK once per process, before the first ad request (AdManager calls it before every request). */
public final class SdkInitializer {
    private static volatile Context appContext;

    private SdkInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
