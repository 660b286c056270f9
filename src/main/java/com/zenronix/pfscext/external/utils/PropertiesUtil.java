/*
 * Loads one shared Properties set when the class is first initialized, from the file named by the
 * config.path system property if that is non-empty, otherwise from default.properties on the
 * classpath. Any IOException while loading prints the error and exits the JVM, so later getters
 * can assume loading succeeded.
 */
package com.zenronix.pfscext.external.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StringUtils;

public class PropertiesUtil {
    private static final Properties props = new Properties();
    private static final String CONFIG_PATH_ARG = "config.path";
    private static final String classPathFIleName = "default.properties";

    static {
        String configPath = System.getProperty(CONFIG_PATH_ARG);
        if (!StringUtils.isEmpty(configPath)) {
            try {
                System.out.println("从外置配置文件加载配置，外置路径为：" + configPath);
                // try-with-resources closes the file stream even when loading fails.
                try (InputStream in = new FileInputStream(configPath)) {
                    props.load(in);
                }
                System.out.println("外置配置文件加载成功");
            } catch (IOException e) {
                System.err.println("配置文件加载异常：" + e.getMessage());
                System.exit(-1);
            }

        } else {
            try {
                System.out.println("从classpath加载配置文件 start");
                try (InputStream in = new ClassPathResource(classPathFIleName).getInputStream()) {
                    props.load(in);
                }
                System.out.println("从classpath加载配置文件成功");
            } catch (IOException e) {
                System.err.println("从classpath加载文件异常：" + e.getMessage());
                System.exit(-1);
            }
        }
    }

    public static String getProperty(String key) {
        return props.getProperty(key);
    }

    public static int getIntProperty(String key) {
        // A missing key gives null here, which makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(props.getProperty(key));
    }

    public static boolean getBooleanProperty(String key) {
        // Returns true only for "true" in any case; a missing key or any other text yields false.
        return Boolean.parseBoolean(props.getProperty(key));
    }

    public static String getProperty(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }
}
