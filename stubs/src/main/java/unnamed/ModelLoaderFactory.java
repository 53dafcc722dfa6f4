package unnamed;

/** Stand-in: com.bumptech.glide.load.model.ModelLoaderFactory under the renamed name the code uses. */
public interface ModelLoaderFactory<M, D> {
    ModelLoader<M, D> build(MultiModelFactory factories);

    void teardown();
}
