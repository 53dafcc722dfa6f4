package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.airbnb.lottie.LottieComposition;

/** Stand-in: com.airbnb.lottie.model.layer.BaseLayer (a layer of a composition, its bounds matrix) under the name the code uses; Lottie's own constructor is package-private. */
public abstract class BaseLayer implements BaseLayer2 {
    public final LottieComposition composition;
    public final Layer layerModel;
    public final Matrix boundsMatrix = new Matrix();

    protected BaseLayer(LottieComposition composition, Layer layerModel) {
        this.composition = composition;
        this.layerModel = layerModel;
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }
}
