/*
 * Holds two shared LoadState constants with getters, and a helper that wraps any value, null
 * included, in a Some.
 */
package unnamed;

public final class LoadStates {
    public static final int PENDING_STATE_CODE = 2;

    public static final LoadState NONE_STATE = new LoadState("NONE");

    public static final LoadState PENDING_STATE = new LoadState("PENDING");

    @ExperimentalApi
    @NonNull2
    public static final <T> Maybe<T> wrap(T value) {
        // A null argument is swapped for NullMarker.NONE, so it still yields a Some rather than an
        // empty result.
        if (value == null) {
            value = (T)NullMarker.NONE;
        }
        return new Some<>(value);
    }

    public static final LoadState getPendingState() {
        return PENDING_STATE;
    }

    public static final LoadState getNoneState() {
        return NONE_STATE;
    }
}
