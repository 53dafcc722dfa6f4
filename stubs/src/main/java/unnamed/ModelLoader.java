package unnamed;

/** Stand-in: com.bumptech.glide.load.model.ModelLoader, with the renamed options type the code uses. */
public interface ModelLoader<M, D> {
    boolean handles(M model);

    LoadData<D> buildLoadData(M model, int width, int height, LoadOptions options);
}
