/*
 * Holds this service's settings: one general sequence name bound at startup, and a lookup of any
 * key in the Spring environment at call time.
 */
package com.zenronix.pfscext.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 本服务的配置项
 */
@Component
public class FscProperties {

    private final Environment environment;

    /**
     * 普通序列名（配置 fsc.generalSequenceName）
     */
    @Value("${fsc.generalSequenceName:GENERAL}")
    private String generalSequenceName;

    public FscProperties(Environment environment) {
        this.environment = environment;
    }

    /**
     * Returns "GENERAL" when fsc.generalSequenceName is not configured.
     */
    public String getGeneralSequenceName() {
        return generalSequenceName;
    }

    /**
     * 按键取配置值，无此键为 null
     */
    public String getConfig(String key) {
        // Unlike the field above, this lookup has no default value.
        return environment.getProperty(key);
    }
}
