package com.lorvorio.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
	定义注解
 */
@Retention(RetentionPolicy.RUNTIME) // 运行时有效
@Target({ ElementType.METHOD }) // 可以修饰的类型 ，METHOD:方法
public @interface OnClick {

    /*
        OnClick (R.id.xxx)
           value() : 取出来==== return int[]{R.id.xxx};
     */
    int[] value();

}
