package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAd. The ad network is a service that is not
 * rebuilt here, so this ad never fills: it is never ready, and load() ends, on the main thread as the SDK
 * calls back, in the listener's load-failure callback with a "no fill" AdError. show() with no ad shows nothing.
 */
public class ATRewardVideoAd {
    /** The SDK's error code for a request that got no ad. */
    public static final String NO_FILL = "4001";

    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        final ATRewardVideoListener target = listener;
        if (target == null) {
            return;
        }
        final AdError error = new AdError(NO_FILL, "no fill for placement " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> target.onRewardedVideoAdFailed(error));
    }

    public void show(Activity activity) {
    }
}
