package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/** Stand-in: com.airbnb.lottie.model.content.ContentModel (toContent, called resolve here) under the name the code uses. */
public interface ContentModel {
    Content resolve(LottieDrawable drawable, BaseLayer2 layer);
}
