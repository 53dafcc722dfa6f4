package unnamed;

import com.airbnb.lottie.animation.LPaint;

/** Stand-in: com.airbnb.lottie.animation.LPaint under the renamed name the code uses. */
public class LayerPaint extends LPaint {
}
