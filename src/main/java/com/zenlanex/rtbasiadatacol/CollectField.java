/*
 * Marks a public method whose return value is gathered by reflection and stored in the collected
 * map under key().
 */
package com.zenlanex.rtbasiadatacol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示方法需要采集信息的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@SuppressWarnings("unused")
public @interface CollectField {
    String key() default "";
}
