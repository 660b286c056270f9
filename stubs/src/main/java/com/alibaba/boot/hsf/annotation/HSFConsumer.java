// Stand-in for the HSF RPC host's consumer annotation (not served by any registry).
// LocalRpcReferenceInjector gives each annotated field the local bean of its type.
package com.alibaba.boot.hsf.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HSFConsumer {
    String serviceVersion() default "";

    String serviceGroup() default "";
}
