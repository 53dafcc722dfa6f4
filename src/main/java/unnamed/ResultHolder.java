/*
 * Holds one Lottie AnimatableValue, set once in the constructor and readable both as a public
 * final field and through a getter.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;

public class ResultHolder {
  public final AnimatableValue handle;

  public ResultHolder(AnimatableValue handle) {
    this.handle = handle;
  }

  public AnimatableValue getHandle() {
    return handle;
  }
}
