package unnamed;

/** Stand-in: com.bumptech.glide.request.transition.NoTransition under the renamed name the code uses. */
public final class NoTransition<R> implements Transition<R> {
    private static final NoTransition<?> INSTANCE = new NoTransition<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        return (Transition<R>) INSTANCE;
    }

    @Override
    public boolean transition(R current, Transition.ViewHolder adapter) {
        return false;
    }
}
