/*
 * Runtime-retained annotation for methods or types, readable through reflection, that carries a
 * date string and a field name defaulting to startDate.
 */
package com.zenronix.pfscext.aop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FscCommitDateLimit {

    /**
     * 日期值
     * @return time
     */
    public String time() default "";

    public String fieldName() default "startDate";

}
