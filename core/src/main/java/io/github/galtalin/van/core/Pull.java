/*
 * Annotation kept at runtime on methods; every attribute defaults to an empty string except index.
 */
package io.github.galtalin.van.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记方法为合并
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Pull {
    String value() default "";

    /**
     * Same default index 0 that Hub.pull uses when none is given.
     */
    int index() default 0;

    String name() default "";

    String hub() default "";
}
