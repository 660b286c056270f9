/*
 * Reflection helpers for plain objects. bean2Map reads every readable JavaBean property through
 * Spring's BeanWrapper. null2DefaultValue walks the class hierarchy and replaces null String
 * fields with empty strings.
 */
package com.zenronix.pfscext.utils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * @apiNote 对象工具类
 */
public class BeanUtils {

    private BeanUtils() {
    }

    /**
     * 对象的可读属性转成 Map（属性名 -> 值），空对象为空 Map
     */
    public static Map<String, Object> bean2Map(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            String name = pd.getName();
            // The getClass property and write-only properties are skipped; values are stored as
            // their getters return them, so null stays null.
            if ("class".equals(name) || pd.getReadMethod() == null) {
                continue;
            }
            map.put(name, wrapper.getPropertyValue(name));
        }
        return map;
    }

    /**
     * 把对象（含父类）中为空的 String 字段置为空串
     */
    public static void null2DefaultValue(Object bean) {
        if (bean == null) {
            return;
        }
        Class<?> clazz = bean.getClass();
        // Walks from the runtime class up to, but not including, Object, so private String fields
        // declared in superclasses are filled too.
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static and final fields are left alone, and only fields declared exactly as
                // String qualify, not ones typed Object or CharSequence.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                        || field.getType() != String.class) {
                    continue;
                }
                try {
                    // setAccessible can throw a RuntimeException for a field it may not open; the
                    // catch then skips that field and goes on with the rest.
                    field.setAccessible(true);
                    if (field.get(bean) == null) {
                        field.set(bean, "");
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // field not accessible: leave it as it is
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
