package unnamed;

/** Stand-in: com.airbnb.lottie.model.layer.BaseLayer (as a type only) under another renamed name; {@link BaseLayer} is the one stand-in for it. */
public interface BaseLayer2 {
}
