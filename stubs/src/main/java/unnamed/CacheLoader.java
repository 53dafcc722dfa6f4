package unnamed;

import com.bumptech.glide.load.DataSource;

/** Stand-in: com.bumptech.glide.request.transition.TransitionFactory under the renamed name the code uses. */
public interface CacheLoader<R> {
    Transition<R> getCache(DataSource dataSource, boolean isFirstResource);
}
