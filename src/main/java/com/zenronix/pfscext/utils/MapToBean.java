/*
 * Copies map entries onto a bean's writable properties of the same name through Spring's
 * BeanWrapper, leaving other properties untouched and returning the same bean instance.
 */
package com.zenronix.pfscext.utils;

import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * @apiNote Map 转对象
 */
public class MapToBean {

    private MapToBean() {
    }

    /**
     * 把 map 中与对象可写属性同名的值写入对象（类型可转换的才写），返回该对象
     */
    public static <T> T copy(Map<String, Object> map, T bean) {
        // A null map leaves the bean as it is, and a null bean comes back as null.
        if (map == null || bean == null) {
            return bean;
        }
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String name = entry.getKey();
            // Null keys and names with no setter are skipped instead of raising an error.
            if (name == null || !wrapper.isWritableProperty(name)) {
                continue;
            }
            try {
                wrapper.setPropertyValue(name, entry.getValue());
            } catch (RuntimeException e) {
                // value cannot be converted to the property type: skip it
            }
        }
        return bean;
    }
}
