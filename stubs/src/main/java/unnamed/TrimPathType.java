package unnamed;

/** Stand-in: com.airbnb.lottie.model.content.ShapeTrimPath.Type under the renamed name the code uses. */
public enum TrimPathType {
    SIMULTANEOUSLY,
    INDIVIDUALLY
}
