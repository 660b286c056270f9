/*
 * Builds response objects of any PfscExtRspBaseBO subclass by reflection and sets their code and
 * description, tells whether a code means success, and copies objects or lists into another class
 * through a fastjson round trip. Both success overloads end in failed with the success code, so
 * each response built here takes one path: newInstance, then setRespCode, then setRespDesc.
 */
package com.zenronix.pfscext.utils;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.constants.FscRspConstants;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

/**
 * @apiNote 出参/对象转换工具类
 */
public class FscRu {

    private FscRu() {
    }

    /**
     * 成功出参
     */
    public static <T extends PfscExtRspBaseBO> T success(Class<T> clazz) {
        return success(FscRspConstants.RSP_DESC_SUCCESS, clazz);
    }

    /**
     * 成功出参，指定描述
     */
    public static <T extends PfscExtRspBaseBO> T success(String respDesc, Class<T> clazz) {
        // Success is only failed called with the success code; failed itself sets whatever code it
        // is given.
        return failed(FscRspConstants.RSP_CODE_SUCCESS, respDesc, clazz);
    }

    /**
     * 指定编码、描述的出参
     */
    public static <T extends PfscExtRspBaseBO> T failed(String respCode, String respDesc, Class<T> clazz) {
        T rsp = newInstance(clazz);
        rsp.setRespCode(respCode);
        rsp.setRespDesc(respDesc);
        return rsp;
    }

    /**
     * 编码是否为成功
     */
    public static boolean isSuccess(String respCode) {
        return FscRspConstants.RSP_CODE_SUCCESS.equals(respCode);
    }

    /**
     * 编码是否为失败
     */
    public static boolean isFailed(String respCode) {
        // Any code other than the success constant counts as failed, null included, since equals
        // on the constant returns false for null.
        return !isSuccess(respCode);
    }

    /**
     * 对象转换（经JSON复制同名属性）
     */
    public static <T> T js(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        // Serialises the source to a JSON string and parses it back into the target class, so
        // properties are matched by their JSON names.
        return JSON.parseObject(JSON.toJSONString(source), clazz);
    }

    /**
     * 列表转换（经JSON复制同名属性）
     */
    public static <T> List<T> jsl(List<?> source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        return JSON.parseArray(JSON.toJSONString(source), clazz);
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            // Needs a no-argument constructor that is accessible here; any reflective failure
            // becomes a PfscExtBusinessException with the failure code and the class name.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new PfscExtBusinessException(FscRspConstants.RSP_CODE_FAILUR, "创建出参对象失败：" + clazz.getName());
        }
    }
}
