/*
 * Static lookup of a bean by name, delegating to SpringApplicationContext for objects that Spring
 * does not inject.
 */
package com.zenronix.pfscext.utils;

/**
 * 按名称从Spring上下文取Bean，供线程等非Spring管理的对象使用
 */
public class BeanFactory {

    private BeanFactory() {
    }

    /**
     * 按名称取Bean
     */
    public static Object getBean(String name) {
        return SpringApplicationContext.getBean(name);
    }
}
