/*
 * Runtime-retained annotation for methods or types, readable through reflection, whose only
 * attribute is a message text with a built-in default.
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
public @interface FscDuplicateCommitLimit {

    /**
     * 提示语业务方扩展
     * @return 字符串
     */
    String toast() default "请不要重复提交";

}
