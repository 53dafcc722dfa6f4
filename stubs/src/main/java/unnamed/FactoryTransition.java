package unnamed;

/**
 * Stand-in: com.bumptech.glide.request.transition.ViewTransition under the renamed name CachingFetcher uses; the
 * first commit holds that class as AnimationTransition, which does the work.
 */
public class FactoryTransition<R> extends AnimationTransition<R> {
    public FactoryTransition(Factory factory) {
        super(factory);
    }

    /** Glide's ViewTransition.ViewTransitionAnimationFactory (AnimationTransition.AnimationFactory). */
    public interface Factory extends AnimationTransition.AnimationFactory {
    }
}
