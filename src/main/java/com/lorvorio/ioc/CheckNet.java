/*
 * Marker annotation for methods, kept at runtime so reflection can find it; it declares no values.
 */
package com.lorvorio.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 运行时有效
@Target({ ElementType.METHOD })
public @interface CheckNet {
}
