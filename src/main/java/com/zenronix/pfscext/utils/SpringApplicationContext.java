/*
 * Keeps the Spring ApplicationContext in a static field when the container calls
 * setApplicationContext on this component, so code outside Spring can look up beans by name or
 * type. The lookups only work after that call; before it the field is null and each getter throws
 * NullPointerException.
 */
package com.zenronix.pfscext.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Component;

/**
 * 持有Spring上下文，供非Spring管理的代码按名称或类型取Bean
 */
@Component
public class SpringApplicationContext implements ApplicationContextAware {

    /**
     * Static, so one context is shared by the whole class loader; a later call replaces it.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringApplicationContext.applicationContext = context;
    }

    /**
     * 按名称取Bean
     */
    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }

    /**
     * 按类型取Bean
     */
    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }

    /**
     * 取数据源事务管理器
     */
    public static DataSourceTransactionManager getTransactionManager() {
        // Fails when there is no bean of this type or more than one.
        return applicationContext.getBean(DataSourceTransactionManager.class);
    }
}
