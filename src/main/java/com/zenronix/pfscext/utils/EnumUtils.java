/*
 * Turns enum constants that implement BaseEnums into lists of two-entry maps keyed "code" and
 * "descr", for use as dictionary value lists. One overload takes the enum class directly. The
 * other takes a simple name and loads the class by reflection from BaseEnums' own package. Both
 * keep declaration order and skip constants whose code string is null.
 */
package com.zenronix.pfscext.utils;

import com.zenronix.pfscext.enums.BaseEnums;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 枚举类字典值翻译公共类
 */
public class EnumUtils {
    private final static Log logger = LogFactory.getLog(EnumUtils.class);
    private EnumUtils() {
    }

    /**
     * 枚举字典值翻译
     * @param type 枚举类
     */
    public static <T> List<Map<String, String>> toList(Class<T> type) {
        List<Map<String, String>> list = new ArrayList<>();
        // type must be an enum class, because getEnumConstants returns null for any other class
        // and this loop would then throw NullPointerException.
        for (Object obj : type.getEnumConstants()) {
            // Constants that do not implement BaseEnums are skipped, so such an enum yields an
            // empty list.
            if (obj instanceof BaseEnums) {
                BaseEnums be = (BaseEnums) obj;
                if (be.getCodeAsString() != null) {
                    Map<String, String> map = new HashMap<>(2);
                    list.add(map);
                    map.put("code", be.getCodeAsString());
                    map.put("descr", be.getDescr());
                }
            }
        }
        return list;
    }
    /**
     * @param enumName 枚举类简称
     */
    public static <T> List<Map<String, String>> toList(String enumName) {
        List<Map<String, String>> list = new ArrayList<>();
        Class<?> clazz = null;
        try {
            // A simple name such as "BillStatus" resolves to
            // com.zenronix.pfscext.enums.BillStatus.
            clazz = Class.forName(BaseEnums.class.getPackage().getName() + "." + enumName);
            if(clazz == null){
                return list;
            }

            Method values = clazz.getMethod("values");
            // values is static, so it is invoked with a null target. The cast throws
            // ClassCastException if the enum does not implement BaseEnums.
            for (BaseEnums be : (BaseEnums[])values.invoke(null, (Object[])null)) {
                if (be.getCodeAsString() != null) {
                    Map<String, String> map = new HashMap<>(2);
                    list.add(map);
                    map.put("code", be.getCodeAsString());
                    map.put("descr", be.getDescr());
                }
            }
        }catch (Exception e){
            // Any failure, such as an unknown name, a missing values method or a failed cast, is
            // logged and not rethrown. The caller then receives the list as built so far, which is
            // empty if the failure came before the loop.
            logger.error("枚举字典值翻译出现异常",e);
        }
        return list;
    }
}
