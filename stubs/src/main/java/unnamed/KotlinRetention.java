package unnamed;

/** Stand-in: kotlin.annotation.Retention under the renamed name the code uses. */
public @interface KotlinRetention {
    kotlin.annotation.AnnotationRetention value();
}
