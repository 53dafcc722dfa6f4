/*
 * Keeps process-wide auto-show flags and the latest placement ids, and loads and shows
 * interstitial and reward video ads. Each load method checks its arguments, initializes the SDK
 * through SdkInitializer and reports an event. It then stores the placement id and creates the ad
 * with a listener that forwards to the caller's AdCallback. If the ad is already ready it queues a
 * delayed show task; otherwise it starts a load, and the listener shows the ad only while the
 * matching auto-show flag is true. The listeners clear that flag once an ad is shown, so later
 * loads that are not ready no longer show on their own.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

public final class AdManager {
    @llL1lL111l1lll
    public static final AdManager INSTANCE = new AdManager();

    /**
     * Holds the placement id from the latest loadInterstitial call; each call overwrites it before
     * the ad object is built from it.
     */
    @Nullable2
    private static String interstitialPlacementId;
    @Nullable2
    private static String rewardPlacementId;

    /**
     * Read by InterstitialListener when a load finishes, and set to false by it once an
     * interstitial is shown; rewardAutoShow plays the same role for RewardVideoListener.
     */
    private static boolean interstitialAutoShow = true;
    private static boolean rewardAutoShow = true;
    private static boolean autoReloadEnabled = true;

    private AdManager() {}

    /** 是否自动调用激励广告的 show()，默认 true */
    public static final boolean isRewardAutoShow() {
        return rewardAutoShow;
    }

    /** 是否自动调用插屏的 show()，默认 true */
    public static final boolean isInterstitialAutoShow() {
        return interstitialAutoShow;
    }

    /**
     * Written here only; both listeners call it with false when an ad is shown.
     */
    public static final void setAutoReloadEnabled(final boolean autoReloadEnabled) {
        AdManager.autoReloadEnabled = autoReloadEnabled;
    }

    public static final void setInterstitialAutoShow(final boolean autoShow) {
        AdManager.interstitialAutoShow = autoShow;
    }

    public static final void setRewardAutoShow(final boolean autoShow) {
        AdManager.rewardAutoShow = autoShow;
    }

    /**
     * XORs data in place against key, restarting the key at index 0 when it runs out: for 5 data
     * bytes and a 2-byte key, the key indices used are 0,1,0,1,0. loopEnd always equals
     * data.length. The same array is returned, so the caller's bytes are changed. An empty data
     * array comes back untouched, and an empty key with non-empty data throws
     * ArrayIndexOutOfBoundsException.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        String selfClass = AdManager.class.getName();
        int selfNameLen = selfClass.length();
        int loopEnd = dataLen + selfNameLen - selfNameLen;
        for (int i = 0; i < loopEnd; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    /**
     * XOR with the same key undoes itself, so this consumes the encrypted array and reads the
     * result as UTF-8.
     */
    public static String decode(byte[] encrypted, byte[] key) {
        byte[] xorResult = xorBytes(encrypted, key);
        return new String(xorResult, StandardCharsets.UTF_8);
    }



    /**
     * Only checks that activity is non-null; no SDK setup happens here, and the load methods
     * initialize the SDK themselves.
     */
    public final void init(@llL1lL111l1lll final Activity activity) {
        Checks.checkNotNullParameter(activity, decode(
                new byte[]{},
                new byte[]{}));
    }


    /** 加载并展示激励广告 */
    public final void loadRewardVideo(@llL1lL111l1lll final Activity activity, @llL1lL111l1lll final String placementId, @llL1lL111l1lll final AdCallback callback) {
        Checks.checkNotNullParameter(activity, decode(
                new byte[]{},
                new byte[]{}));
        Checks.checkNotNullParameter(placementId, decode(
                new byte[]{},
                new byte[]{}));
        Checks.checkNotNullParameter(callback, decode(
                new byte[]{},
                new byte[]{}));

        try {
            SdkInitializer.initialize(activity);
            AdEventReporter.report(null, placementId, decode(
                    new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
            // The ad is built from this static field right after it is set, so a concurrent call
            // could swap the id in between.
            rewardPlacementId = placementId;
            ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, rewardPlacementId);
            rewardVideoAd.setAdListener(new RewardVideoListener(rewardVideoAd, activity, placementId, callback));

            // A ready ad goes through RewardVideoShowTask on ThreadPools.MAIN, which waits and
            // then shows it whatever rewardAutoShow says. Otherwise load() runs, and
            // RewardVideoListener decides whether to show the ad when it arrives.
            if (rewardVideoAd.isAdReady()) {
                l1lllll1lLl11.nnNmnNnnnNnNnNnnm(ThreadPools.MAIN, null, null,
                        new RewardVideoShowTask(rewardVideoAd, activity, null), 3, null);
            } else {
                rewardVideoAd.load();
            }
        } catch (Exception e) {
            // The exception is only printed, and the callback gets neither onShow nor onClose for
            // this call.
            e.printStackTrace();
        }
    }
    /** 加载并展示插屏广告 */
    public final void loadInterstitial(@llL1lL111l1lll final Activity activity, @llL1lL111l1lll final String placementId, @llL1lL111l1lll final AdCallback callback) {
        Checks.checkNotNullParameter(activity, decode(
                new byte[]{},
                new byte[]{}));
        Checks.checkNotNullParameter(placementId, decode(
                new byte[]{},
                new byte[]{}));
        Checks.checkNotNullParameter(callback, decode(
                new byte[]{},
                new byte[]{}));
        try {
            SdkInitializer.initialize(activity);
            AdEventReporter.report(null, placementId, decode(
                    new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
            interstitialPlacementId = placementId;
            ATInterstitial interstitialAd = new ATInterstitial(activity, interstitialPlacementId);
            interstitialAd.setAdListener(new InterstitialListener(interstitialAd, activity, placementId, callback));

            // Same choice as for reward video: a ready ad is shown through InterstitialShowTask
            // regardless of interstitialAutoShow, and any other ad is loaded and left to
            // InterstitialListener.
            if (interstitialAd.isAdReady()) {
                l1lllll1lLl11.nnNmnNnnnNnNnNnnm(ThreadPools.MAIN, null, null,
                        new InterstitialShowTask(interstitialAd, activity, null), 3, null);
            } else {
                interstitialAd.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
