/*
 * Gives static code access to Spring's Environment. Spring constructs the component with the
 * Environment, and the constructor stores it in a static field that getProperty reads.
 */
package com.zenronix.pfscext.external.utils;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * @apiNote 从 Spring 配置（application.yml 等）按键取值
 */
@Component
public class PropertiesUtil2 {

    /**
     * The field is static so callers need no injected instance. Each construction overwrites it,
     * so the last instance built wins.
     */
    private static Environment environment;

    public PropertiesUtil2(Environment environment) {
        PropertiesUtil2.environment = environment;
    }

    /**
     * 键不存在或尚未初始化时为 null
     */
    public static String getProperty(String key) {
        return environment == null ? null : environment.getProperty(key);
    }
}
