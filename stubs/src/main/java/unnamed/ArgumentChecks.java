package unnamed;

/** Stand-in: com.google.android.exoplayer2.util.Assertions (checkNotNull) under another renamed name; hands on to the one stand-in for it. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return HandlerChecks.checkNotNull(reference);
    }
}
