package unnamed;

/** Stand-in: com.airbnb.lottie.model.layer.Layer (a solid layer's colour and size) under the name the code uses; Lottie's own keeps these package-private. */
public class Layer {
    private final int solidColor;
    private final int solidWidth;
    private final int solidHeight;

    public Layer(int solidColor, int solidWidth, int solidHeight) {
        this.solidColor = solidColor;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }
}
