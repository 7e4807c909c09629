package com.lorvorio.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
	定义注解
 */
@Retention(RetentionPolicy.RUNTIME) // 运行时有效
@Target({ ElementType.FIELD }) // 可以修饰的类型 ，FIELD:存在于属性
public @interface ViewById {

	/*
		@ViewById (R.id.xxx)
        value() : return R.id.xxx;
        // R.id.xxx == int
	 */
	int value();

}
