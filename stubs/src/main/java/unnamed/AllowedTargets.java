package unnamed;

/** Stand-in: kotlin.annotation.Target (as a meta-annotation) under another renamed name. */
public @interface AllowedTargets {
    kotlin.annotation.AnnotationTarget[] allowedTargets();
}
