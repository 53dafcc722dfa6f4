/*
 * Marker annotation kept only in source, so it is discarded after compilation. It applies to types
 * in Java and to classes and properties in Kotlin, and it carries @ApiMarker itself.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.AnnotationRetention;

@KotlinTarget(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
@KotlinRetention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@ApiMarker
public @interface ApiMarker2 {
}
