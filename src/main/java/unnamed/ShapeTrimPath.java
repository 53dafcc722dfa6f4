/*
 * Holds the parsed settings of a trim-path shape: a name, animatable start and end values, a trim
 * type and a hidden flag, all fixed at construction. resolve turns this model into drawable
 * content bound to a drawable and layer, and passes itself along so the content can read these
 * values.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class ShapeTrimPath implements ContentModel {
    public final String name;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final TrimPathType type;
    public final boolean hidden;

    public ShapeTrimPath(String name, AnimatableFloatValue start, AnimatableFloatValue end,
                         TrimPathType type, boolean hidden) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.type = type;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }


    public boolean isHidden() {
        return hidden;
    }

    @Override
    @Nullable
    public Content resolve(LottieDrawable drawable, BaseLayer2 layer) {
        // Builds a new content object on each call, and the model keeps no reference to it.
        return new ShapeTrimPathContent(drawable, layer, this);
    }

    public AnimatableFloatValue getEnd() {
        return end;
    }

    public AnimatableFloatValue getStart() {
        return start;
    }

    public TrimPathType getType() {
        return type;
    }

}
