/*
 * Chooses the transition for a loaded resource: none for memory-cache hits or when the flag is
 * false, otherwise one lazily built, reused FactoryTransition.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class CachingFetcher<R> implements CacheLoader<R> {
    public final FactoryTransition.Factory factory;

    public FactoryTransition<R> transition;

    public CachingFetcher(FactoryTransition.Factory factory) {
        this.factory = factory;
    }

    @Override
    public Transition<R> getCache(DataSource r, boolean medis) {

        if (r == DataSource.MEMORY_CACHE || !medis) {
            return NoTransition.get();
        } else {
            // Built on first need and kept, so later calls return the same instance.
            if (transition == null) {
                transition = new FactoryTransition<>(factory);
            }
            return transition;
        }
    }
}
