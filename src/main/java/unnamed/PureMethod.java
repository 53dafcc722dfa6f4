package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述方法约定的注解，可标记方法是否为纯函数（Pure Function）。
 * <p>
 * 纯函数（Pure Function）是指没有副作用并且仅根据其入参决定返回值的方法。
 *
 * <p>注意：此注解仅保留在 class 文件中，并不提供任何运行时行为。开发者需自行保证被标注方法的纯性。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface PureMethod {

  /**
   * 标识方法是否为纯方法（无副作用）
   *
   * @return 如果方法是纯方法返回 true，默认为 false
   */
  boolean pure() default false;

  /**
   * 自定义注解值，用于指定自定义说明或标识
   *
   * @return 自定义说明字符串，默认为空字符串
   */
  String value() default "";
}
