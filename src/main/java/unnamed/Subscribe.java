/*
 * Declares a method annotation retained at runtime with three settings: sticky (default false), an
 * int priority (default 0) and a DispatchThread thread mode (default POSTING).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Subscribe annotation. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
  boolean sticky() default false;

  int priority() default 0;

  DispatchThread threadMode() default DispatchThread.POSTING;
}
