package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: com.bumptech.glide.load.model.MultiModelLoaderFactory: factories by model and data class, builds the loader of the first that fits. */
public class MultiModelFactory {
    private final List<Object[]> entries = new ArrayList<>();

    public <M, D> void append(Class<M> modelClass, Class<D> dataClass, ModelLoaderFactory<? extends M, ? extends D> factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    @SuppressWarnings("unchecked")
    public <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass) {
        for (Object[] e : entries) {
            if (((Class<?>) e[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) e[1])) {
                // Glide joins several matching loaders into one MultiModelLoader; here the first
                // match wins.
                return (ModelLoader<M, D>) ((ModelLoaderFactory<?, ?>) e[2]).build(this);
            }
        }
        throw new IllegalStateException("No model loader for " + modelClass + " -> " + dataClass);
    }
}
