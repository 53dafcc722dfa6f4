/*
 * Receives the SDK callbacks for one interstitial and placement, reports events through
 * AdEventReporter and forwards close and show to the AdCallback. A finished load shows the ad only
 * while AdManager's interstitial auto-show flag is on. A load failure is reported and then handled
 * like a close, so the caller is released. When the ad shows, it turns off interstitial auto-show
 * and auto reload, updates ShowStateHolder, CounterStore and XorStringTable, and only then calls
 * onShow. The video start, end and error callbacks only check their argument.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;

public final class InterstitialListener implements ATInterstitialListener {
    final ATInterstitial interstitial;
    final Activity activity;
    /**
     * Used for reports on events that carry no ATAdInfo, namely load failure and load success.
     */
    final String placementId;
    final AdCallback callback;

    public InterstitialListener(ATInterstitial interstitial, Activity activity, String placementId, AdCallback callback) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        String selfClass = InterstitialListener.class.getName();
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
    public void onInterstitialAdClicked(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
        try {
            // Clicks report the placement from the ad info, and any exception is printed so it
            // does not reach the SDK.
            AdEventReporter.report(atAdInfo, atAdInfo.getPlacementId(), decode(
                    new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClose(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
        // Close goes straight to the callback with no report and no try block, so an exception
        // from onClose reaches the caller of this method.
        callback.onClose();
    }

    @Override
    public void onInterstitialAdLoadFail(@llL1lL111l1lll AdError adError) {
        Checks.checkNotNullParameter(adError, decode(
                new byte[]{},
                new byte[]{}));
        // A failure has no ATAdInfo, so null info and the constructor's placement id are reported.
        // onClose then lets the caller carry on as if the ad had closed.
        AdEventReporter.report(null, placementId, decode(
                new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}));
        callback.onClose();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Once an earlier interstitial has shown, this flag is off, so a late-loaded ad stays
        // unshown and nothing is reported.
        if (AdManager.INSTANCE.isInterstitialAutoShow()) {
            interstitial.show(activity);
            AdEventReporter.report(null, placementId,
                    decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialAdShow(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
        final AdManager adManager = AdManager.INSTANCE;
        // Turning these off at the first show means later loadInterstitial calls show only ads
        // that are ready when called, through InterstitialShowTask.
        AdManager.setInterstitialAutoShow(false);
        AdManager.setAutoReloadEnabled(false);
        try {
            // callback.onShow comes last in the try, so if any bookkeeping step throws, the
            // exception is printed and onShow is skipped.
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

    @Override
    public void onInterstitialAdVideoEnd(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@llL1lL111l1lll AdError adError) {
        Checks.checkNotNullParameter(adError, decode(
                new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoStart(@llL1lL111l1lll ATAdInfo atAdInfo) {
        Checks.checkNotNullParameter(atAdInfo, decode(
                new byte[]{},
                new byte[]{}));
    }
}
