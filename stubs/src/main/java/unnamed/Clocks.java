package unnamed;

/** Stand-in: kotlinx.coroutines.scheduling.NonBlockingContext under the renamed name the code uses: a task mode of 0 (non-blocking). */
public final class Clocks {
    public static final Clock DEFAULT = () -> 0;

    private Clocks() {
    }
}
