package unnamed;

/** Stand-in: com.bumptech.glide.load.model.ModelLoader.LoadData under the renamed name the code uses; no members are called. */
public class LoadData<D> {
}
