/*
 * Binds a keyframe list to a factory that builds a FrameDecoder over those same keyframes.
 */
package unnamed;

import java.util.List;

public class FrameListDecoder extends BaseListDecoder<Value, Value> {

  public FrameListDecoder(List<Keyframe2<Value>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Value, Value> createDecoder() {
    return new FrameDecoder(keyframes);
  }
}
