// Stand-in for the HSF RPC host's provider annotation (not served by any registry).
// All runs in one process here: an HSF provider is simply a local Spring bean.
package com.alibaba.boot.hsf.annotation;

import org.springframework.stereotype.Component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Component
public @interface HSFProvider {
    Class<?> serviceInterface() default Object.class;

    String serviceVersion() default "";

    String serviceGroup() default "";
}
