package unnamed;

/** Stand-in: kotlin.annotation.Target under the renamed name the code uses. */
public @interface KotlinTarget {
    kotlin.annotation.AnnotationTarget[] allowedTargets();
}
