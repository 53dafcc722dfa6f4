package unnamed;

/** Holds whether, and when last, an ad was shown (the ad listeners call onShown() at each show). */
public final class ShowStateHolder {
    public static final ShowStateHolder INSTANCE = new ShowStateHolder();

    private volatile long lastShownMillis;

    private ShowStateHolder() {
    }

    public void onShown() {
        lastShownMillis = System.currentTimeMillis();
    }

    public boolean hasShown() {
        return lastShownMillis != 0L;
    }

    public long getLastShownMillis() {
        return lastShownMillis;
    }
}
