/*
 * Spring bean bound from configuration under fsc.payable, holding a map from payable type to a
 * number of days; the map starts empty, so a type with no configured entry yields null from get.
 */
package com.zenronix.pfscext.utils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @apiNote 应付类型对应的付款期限（天），取自配置 fsc.payable.date-map.<应付类型>=<天数>
 */
@Component
@ConfigurationProperties(prefix = "fsc.payable")
public class PayAbleDateUtil {

    private Map<String, Integer> dateMap = new HashMap<>();

    public Map<String, Integer> getDateMap() {
        return dateMap;
    }

    public void setDateMap(Map<String, Integer> dateMap) {
        this.dateMap = dateMap;
    }
}
