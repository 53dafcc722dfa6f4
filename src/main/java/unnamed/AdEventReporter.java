package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/**
 * Reports the ad glue's events (requested, loaded, shown, clicked, failed) and other tracked events. There is no
 * reporting server here: each event is written to the log, under the placement it is about.
 */
public final class AdEventReporter {
    private static final String TAG = "AdEventReporter";

    private AdEventReporter() {
    }

    /** An ad event: the ad it is about (null before one is shown), its placement, the event and a detail. */
    public static void report(ATAdInfo adInfo, String placementId, String event, String detail) {
        Log.i(TAG, "placement=" + placementId + " event=" + event + " detail=" + detail
                + (adInfo != null ? " shown=" + adInfo.getPlacementId() : ""));
    }

    /** A tracked event with its data. */
    public static void track(String event, String data) {
        Log.i(TAG, "event=" + event + " data=" + data);
    }
}
