package unnamed;

/** Stand-in: kotlinx.coroutines.Dispatchers (its Default) under the renamed name the code uses. */
public final class ContextHolder {
    public static final DefaultCoroutineContext DEFAULT = new DefaultCoroutineContext();

    private ContextHolder() {
    }
}
