// Stand-in: the ColorInt annotation of an ad SDK's bundled annotation package (same meaning as
// androidx.annotation.ColorInt: the int is a packed ARGB colour). No registry serves that SDK.
package com.bytedance.component.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
public @interface ColorInt {
}
