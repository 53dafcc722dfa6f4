package unnamed;

/** What a screen that asks AdManager for an ad hears back: the ad was shown, or the ad is over (closed or none came). */
public interface AdCallback {
    void onShow();

    void onClose();
}
