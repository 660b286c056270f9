/*
 * Builds and rewrites the five-slot log arrays that FscAtomAspect and FscBusiAspect print around
 * each intercepted call, and fills response codes into the returned object. buildAopStartLog must
 * run first, because it stores the start time in slot 4, and buildAopEndLog and buildAopErrorLog
 * later turn that into an elapsed time. The aspects print each stage with getLogInfoByStrings.
 * putCodeToRsp writes a code and description into three kinds of response: a PfscExtRspBaseBO, any
 * class with a String respCode field, or a RspBaseBO.
 */
package com.zenronix.pfscext.aop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.lang.reflect.Field;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 切面公用方法：组装请求、返回、异常日志，填充返回码。
 * 日志信息为5段：[0]链路号|类名.方法名 [1]阶段 [2]入参 [3]出参或异常 [4]开始时间/用时
 */
public class FscAopUtils {

    /**
     * Joins the log segments, and also separates the traceId from the class and method name inside
     * slot 0.
     */
    private static final String SEPARATOR = "|";

    private static final String START_IDENTIFICATION = "START";

    private static final String ERROR_IDENTIFICATION = "ERROR";

    private static final String END_IDENTIFICATION = "END";

    /**
     * Marks slot 4 as raw start milliseconds; costInfo computes an elapsed time only when it sees
     * this prefix.
     */
    private static final String START_TIME_PREFIX = "开始：";

    private FscAopUtils() {
    }

    /**
     * 组装请求日志
     */
    public static String[] buildAopStartLog(ProceedingJoinPoint pjp, String traceId) {
        // Slot 3 stays null at the start, so the printed start line has an empty segment there.
        String[] infos = new String[5];
        infos[0] = traceId + SEPARATOR + pjp.getTarget().getClass().getName() + "." + pjp.getSignature().getName();
        infos[1] = START_IDENTIFICATION;
        Object[] params = pjp.getArgs();
        if (params != null && params.length > 0) {
            // A single argument is serialized on its own rather than as a one-element array, so it
            // logs {"a":1} and not [{"a":1}]; with no arguments slot 2 stays null.
            infos[2] = params.length == 1 ? JSON.toJSONString(params[0]) : JSON.toJSONString(params);
        }
        infos[4] = START_TIME_PREFIX + System.currentTimeMillis();
        return infos;
    }

    /**
     * 组装返回日志
     */
    public static void buildAopEndLog(String[] infos, Object rspObj) {
        infos[1] = END_IDENTIFICATION;
        // WriteMapNullValue makes null fields of the response appear in the end log, and a null
        // response is written as null.
        infos[3] = JSON.toJSONString(rspObj, SerializerFeature.WriteMapNullValue);
        // When the error log has already run, slot 4 holds the converted elapsed text, which
        // costInfo returns unchanged, so the end line repeats the elapsed time measured at the
        // error.
        infos[4] = costInfo(infos[4]);
    }

    /**
     * 组装异常日志
     */
    public static void buildAopErrorLog(String[] infos, Throwable e) {
        infos[1] = ERROR_IDENTIFICATION;
        // Only the throwable's toString, its class name and message, goes into the log and no
        // stack trace.
        infos[3] = String.valueOf(e);
        infos[4] = costInfo(infos[4]);
    }

    /**
     * 用"|"连接各段，空段写为空串，如{"a", null, "b"}得"a||b"
     */
    public static String getLogInfoByStrings(String[] infos) {
        StringBuilder sb = new StringBuilder();
        for (String info : infos) {
            // A segment holding only whitespace is written as empty too, so "  " becomes "".
            sb.append(StringUtils.isBlank(info) ? "" : info).append(SEPARATOR);
        }
        // Removes the trailing separator; an empty array yields an empty string.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 填充respCode和respDesc(没有respCode字段的RspBaseBO为code和message)。cover为false时，仅在返回码为空时填充，保留服务自己设置的返回码；
     * 对象为null或没有返回码字段时不处理。
     */
    public static void putCodeToRsp(Object object, String code, String desc, boolean cover) throws IllegalAccessException {
        if (object == null) {
            return;
        }
        if (object instanceof PfscExtRspBaseBO) {
            PfscExtRspBaseBO rsp = (PfscExtRspBaseBO) object;
            if (cover || rsp.getRespCode() == null) {
                rsp.setRespCode(code);
                rsp.setRespDesc(desc);
            }
            return;
        }
        // Other types are handled by reflection, using the nearest String respCode field found up
        // the class hierarchy.
        Field codeField = findField(object.getClass(), "respCode");
        if (codeField == null) {
            // The RspBaseBO code and message are used only when no String respCode field was
            // found.
            if (object instanceof RspBaseBO) {
                RspBaseBO rsp = (RspBaseBO) object;
                if (cover || rsp.getCode() == null) {
                    rsp.setCode(code);
                    rsp.setMessage(desc);
                }
            }
            return;
        }
        codeField.setAccessible(true);
        if (cover || codeField.get(object) == null) {
            codeField.set(object, code);
            // respDesc is written only together with the code; if respDesc is absent or not a
            // String, only the code is set.
            Field descField = findField(object.getClass(), "respDesc");
            if (descField != null) {
                descField.setAccessible(true);
                descField.set(object, desc);
            }
        }
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // The nearest declaration decides: if a field of this name is not a String, null
                // is returned without searching further up.
                if (field.getType() == String.class) {
                    return field;
                }
                return null;
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            }
        }
        return null;
    }

    private static String costInfo(String startInfo) {
        if (startInfo != null && startInfo.startsWith(START_TIME_PREFIX)) {
            try {
                // For example, "开始：1000" read at time 1250 gives "用时：250ms".
                long start = Long.parseLong(startInfo.substring(START_TIME_PREFIX.length()));
                return "用时：" + (System.currentTimeMillis() - start) + "ms";
            } catch (NumberFormatException e) {
                return "用时： ? ms";
            }
        }
        // Text without the prefix, such as an elapsed time that was already converted, is returned
        // as it is.
        return startInfo;
    }
}
