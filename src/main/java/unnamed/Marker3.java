/*
 * Declares a documented marker annotation with no members, kept at runtime. Its empty Java target
 * list and the Kotlin target TYPE decide where it may appear.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationTarget;

@MetaAnnotation
@AllowedTargets(allowedTargets = {AnnotationTarget.TYPE})
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {})
public @interface Marker3 { }
