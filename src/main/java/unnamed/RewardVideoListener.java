/*
 * Receives the SDK callbacks for one reward video and placement, reports events through
 * AdEventReporter and forwards close and show to the AdCallback. A finished load shows the ad only
 * while AdManager's reward auto-show flag is on. A load failure is reported and then handled like
 * a close, so the caller is released. When playback starts, it turns off reward auto-show and auto
 * reload, updates ShowStateHolder, CounterStore and XorStringTable, and only then calls onShow.
 * The reward, play-end and play-failed callbacks only check their argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

public final class RewardVideoListener implements ATRewardVideoListener {
    final ATRewardVideoAd ad;
    final Activity activity;
    /**
     * Used for reports on events without ATAdInfo, namely load failure and load success.
     */
    final String placementId;
    final AdCallback callback;

    public RewardVideoListener(ATRewardVideoAd ad, Activity activity, String placementId, AdCallback callback) {
        this.ad = ad;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        String selfClass = RewardVideoListener.class.getName();
        int selfNameLen = selfClass.length();
        int loopEnd = dataLen + selfNameLen - selfNameLen;
        for (int i = 0; i < loopEnd; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] encrypted, byte[] key) {
        byte[] xorResult = xorBytes(encrypted, key);
        return new String(xorResult, StandardCharsets.UTF_8);
    }

    @Override
    public void onReward(@llL1lL111l1lll ATAdInfo atAdInfo) {
        // The reward callback does nothing beyond the null check, so the caller learns of the
        // reward only through onClose.
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdClosed(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
        // Close goes straight to the callback with no report and no try block.
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdFailed(@llL1lL111l1lll AdError adError) {
        Checks.checkNotNullParameter(adError, decode(
                new byte[]{},
                new byte[]{}));
        // With no ad info on failure, null info and the constructor's placement id are reported,
        // then onClose releases the caller.
        AdEventReporter.report(null, placementId, decode(
                new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // After any reward video has started playing this flag is off, so an ad that finishes
        // loading later is neither shown nor reported here.
        if (AdManager.INSTANCE.isRewardAutoShow()) {
            ad.show(activity);
            AdEventReporter.report(null, placementId, decode(
                    new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
        try {
            // Reporting is wrapped so that an exception is only printed and never reaches the SDK.
            AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decode(
                    new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable2 AdError adError, @llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayStart(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
        final AdManager adManager = AdManager.INSTANCE;
        // Clearing these at play start means later loadRewardVideo calls show only ads that are
        // ready at call time, through RewardVideoShowTask.
        AdManager.setRewardAutoShow(false);
        AdManager.setAutoReloadEnabled(false);

        try {
            // onShow is last in the try: if any earlier step throws, the exception is printed and
            // onShow never runs.
            ShowStateHolder.INSTANCE.onShown();
            CounterStore.instance.incrementCounter();
            AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decode(
                    new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
            XorStringTable.INSTANCE.bumpVersion(activity);
            callback.onShow();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }
}
