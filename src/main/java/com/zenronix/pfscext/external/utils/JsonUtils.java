package com.zenronix.pfscext.external.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON与实体之间的转换工具
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * 实体转JSON字符串
     *
     * @param object 实体
     * @return JSON字符串
     */
    public static String objectBeanToJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * JSON字符串转实体；返回类型由调用处决定
     *
     * @param jsonStr JSON字符串
     * @param clazz   目标类型
     * @return 实体
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonStringToJavaBean(String jsonStr, Class<?> clazz) {
        return (T) JSON.parseObject(jsonStr, clazz);
    }
}
