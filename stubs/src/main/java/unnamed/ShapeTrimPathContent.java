package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import java.util.List;

/** Stand-in: com.airbnb.lottie.animation.content.TrimPathContent (the drawn content of a trim path) under the renamed name the code uses. */
public class ShapeTrimPathContent implements Content {
    public final LottieDrawable drawable;
    public final BaseLayer2 layer;
    public final ShapeTrimPath trimPath;

    public ShapeTrimPathContent(LottieDrawable drawable, BaseLayer2 layer, ShapeTrimPath trimPath) {
        this.drawable = drawable;
        this.layer = layer;
        this.trimPath = trimPath;
    }

    @Override
    public String getName() {
        return trimPath.getName();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
