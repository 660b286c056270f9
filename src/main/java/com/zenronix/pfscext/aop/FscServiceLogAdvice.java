/*
 * Logs the start, end and failures of each method under an impl package of com.zenronix.pfscext,
 * tagging each line with a per-thread trace id, and turns exceptions into coded responses.
 * deBefore creates the thread's map of trace id and start time if absent, then logs the arguments.
 * around runs the method and, on failure, builds a response of the declared return type. The
 * after-returning advices log the result and elapsed time and fill in default success codes.
 * THREAD_MAP is removed after an ability implementation returns or when the outermost around call
 * fails; otherwise it stays on the thread for later calls.
 */
package com.zenronix.pfscext.aop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Maps;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSessionFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Order(20)
public class FscServiceLogAdvice {
    private static final Logger log = LoggerFactory.getLogger(FscServiceLogAdvice.class);

    /**
     * Field separator for each log line; it also joins code and description in the END line.
     */
    private static final String SEPARATOR = "|";

    private static final String CLASS_METHOD_SEPARATOR = ".";

    /**
     * Keys into the THREAD_MAP entry: the trace id, and the start time in epoch milliseconds.
     */
    private static final String TRACE_IDENTIFICATION = "TRACE_ID";

    private static final String START_IDENTIFICATION = "START";

    private static final String ERROR_IDENTIFICATION = "ERROR";

    private static final String END_IDENTIFICATION = "END";

    /**
     * InheritableThreadLocal 父子线程共享
     */
    private static final InheritableThreadLocal<Map<String, String>> THREAD_MAP = new InheritableThreadLocal<>();

    @Autowired
    private SqlSessionFactory sqlSessionFactory;


    /**
     * Each method under any impl package below com.zenronix.pfscext; every advice here hangs off
     * this pointcut.
     */
    @Pointcut("(execution(* com.zenronix.pfscext..impl..*(..)))")
    public void pointCut() {
    }

    /**
     * Impl packages under a package named ability one level below pfscext. This decides which
     * after-returning advice also clears the thread map.
     */
    @Pointcut("(execution(* com.zenronix.pfscext.*.ability.impl..*(..)))")
    public void abilityPointCut() {
    }

    @Before("pointCut()")
    public void deBefore(JoinPoint jp) {
        // Only a call that finds no map on its thread opens a trace; nested calls reuse its id and
        // start time.
        if (THREAD_MAP.get() == null) {
            // 包含TRACE_ID和START两个参数
            Map<String, String> mapInfo = Maps.newHashMapWithExpectedSize(2);
            UUID uuid = UUID.randomUUID();
            // 去掉链路号中的'-'
            mapInfo.put(TRACE_IDENTIFICATION, uuid.toString().replace("-", ""));
            mapInfo.put(START_IDENTIFICATION, Long.toString(System.currentTimeMillis()));
            THREAD_MAP.set(mapInfo);
        }
        // infos[2] stays null when there are no arguments and is logged as an empty field.
        String[] infos = new String[3];
        infos[0] = getLogHeadInfo(jp);
        infos[1] = START_IDENTIFICATION;

        Object[] params = jp.getArgs();
        if (null != params && params.length > 0) {
            if (params.length == 1) {
                infos[2] = JSON.toJSONString(params[0]);
            } else {
                StringBuilder paramsStr = new StringBuilder();
                paramsStr.append("[");
                for (Object obj : params) {
                    String objStr = null;
                    if (obj != null) {
                        objStr = JSON.toJSONString(obj);
                    }
                    paramsStr.append(objStr);
                    paramsStr.append(",");
                }
                // Drops the trailing comma. For example, args ("a", null) log as ["a",null],
                // because appending a null objStr writes the text null.
                paramsStr.setLength(paramsStr.length() - 1);
                paramsStr.append("]");
                infos[2] = paramsStr.toString();
            }
        }
        log.info(getLogInfoByStrings(infos));
    }

    /**
     * Exceptions are turned into a response of the declared return type. Void methods rethrow the
     * original exception; interface return types are rethrown as a PfscExtBusinessException with
     * code 8888, because they cannot be instantiated.
     */
    @Around("pointCut()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable {
        Object rspObj;
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method method = methodSignature.getMethod();
        Class<?> rspClass = method.getReturnType();
        // Read before proceeding: true only if no trace map existed when this around call began.
        boolean outermost = THREAD_MAP.get() == null;
        // Cleared only when proceed returns normally, so the finally block can tell success from
        // failure.
        boolean failed = true;
        try {
            rspObj = pjp.proceed();
            failed = false;
        } catch (PfscExtBusinessException e) {
            printAopErrorLog(e, "业务调用失败原因：", pjp);
            if (rspClass == void.class) {
                throw e;
            }
            if (rspClass.isInterface()) {
                throw new PfscExtBusinessException("8888", "失败");
            }
            // The fresh object has no code yet, so putCodeToRsp fills both code and description.
            rspObj = rspClass.newInstance();
            String respCode = e.getMsgCode();  //错误编号
            String respDesc = e.getMessage();  //错误描述
            // A blank code or text from the exception falls back to 8888 and 失败.
            if (StringUtils.isEmpty(respCode)) {
                respCode = "8888";
            }
            if (StringUtils.isEmpty(respDesc)) {
                respDesc = "失败";
            }
            putCodeToRsp(rspObj, respCode, respDesc);
        } catch (DataAccessException e) {
            printAopErrorLog(e, "数据异常信息：", pjp);
            if (rspClass == void.class) {
                throw e;
            }
            if (rspClass.isInterface()) {
                throw new PfscExtBusinessException("8888", "数据异常信息");
            }
            rspObj = rspClass.newInstance();
            putCodeToRsp(rspObj, "8888", "失败");
        } catch (Throwable e) {
            printAopErrorLog(e, "服务调用异常信息：", pjp);
            if (rspClass == void.class) {
                throw e;
            }
            if (rspClass.isInterface()) {
                throw new PfscExtBusinessException("8888", "服务调用异常信息");
            }
            rspObj = rspClass.newInstance();
            // The message follows the 失败: prefix, so an exception with message timeout gives
            // 失败:timeout.
            putCodeToRsp(rspObj, "8888", "失败:" + e.getMessage());
        } finally {
            // Only a failed outermost call clears the map here; after success, the map is removed
            // only by doAfterCall.
            if (outermost && failed) {
                THREAD_MAP.remove();
            }
        }
        return rspObj;
    }

    /**
     * Ability implementations end the trace: the END line is logged, then the map is removed so
     * the next call on this thread gets a new trace id.
     */
    @AfterReturning(returning = "rspObj", pointcut = "pointCut() && abilityPointCut()")
    public void doAfterCall(JoinPoint jp, Object rspObj) {
        doAfterReturning(jp, rspObj);
        THREAD_MAP.remove();
    }

    /**
     * Other impl methods log END without clearing the map.
     */
    @AfterReturning(returning = "rspObj", pointcut = "pointCut() && !abilityPointCut()")
    public void doAfterReturning(JoinPoint jp, Object rspObj) {
        if (null == jp) {
            return;
        }
        String[] infos = new String[5];
        infos[0] = getLogHeadInfo(jp);
        long nowTime = System.currentTimeMillis();
        infos[1] = END_IDENTIFICATION;
        if (rspObj != null) {
            // Blank codes are defaulted to 0000 / 成功 on the returned object itself before
            // serializing, so callers receive them too.
            if (rspObj instanceof PfscExtRspBaseBO) {
                PfscExtRspBaseBO resp = (PfscExtRspBaseBO) rspObj;
                if (StringUtils.isBlank(resp.getRespCode())) {
                    resp.setRespCode("0000");
                }

                if (StringUtils.isBlank(resp.getRespDesc())) {
                    resp.setRespDesc("成功");
                }
                // WriteMapNullValue keeps null fields in the logged JSON.
                infos[2] = JSON.toJSONString(rspObj, SerializerFeature.WriteMapNullValue);
                infos[3] = resp.getRespCode() + SEPARATOR + resp.getRespDesc();
                try {
                    // Elapsed time counts from the trace's START, which nested calls share, so a
                    // nested call reports time since the trace began; a missing map gives ? ms.
                    infos[4] = "用时：" + (nowTime - Long.parseLong(THREAD_MAP.get().get(START_IDENTIFICATION))) + "ms";
                } catch (NullPointerException e) {
                    infos[4] = "用时： ? ms";
                }
            } else if (rspObj instanceof RspBaseBO) {
                RspBaseBO resp = (RspBaseBO) rspObj;
                if (StringUtils.isBlank(resp.getCode())) {
                    resp.setCode("0000");
                }

                if (StringUtils.isBlank(resp.getMessage())) {
                    resp.setMessage("成功");
                }
                infos[2] = JSON.toJSONString(rspObj, SerializerFeature.WriteMapNullValue);
                infos[3] = resp.getCode() + SEPARATOR + resp.getMessage();
                try {
                    infos[4] = "用时：" + (nowTime - Long.parseLong(THREAD_MAP.get().get(START_IDENTIFICATION))) + "ms";
                } catch (NullPointerException e) {
                    infos[4] = "用时： ? ms";
                }
            } else {
                infos[2] = JSON.toJSONString(rspObj, SerializerFeature.WriteMapNullValue);
                infos[3] = "0000" + SEPARATOR + "成功";
                try {
                    infos[4] = "用时：" + (nowTime - Long.parseLong(THREAD_MAP.get().get(START_IDENTIFICATION))) + "ms";
                } catch (NullPointerException e) {
                    infos[4] = "用时： ? ms";
                }
            }
        } else {
            // A null return is logged as JSON null together with the success code.
            infos[2] = JSON.toJSONString(rspObj, SerializerFeature.WriteMapNullValue);
            infos[3] = "0000" + SEPARATOR + "成功";
            try {
                infos[4] = "用时：" + (nowTime - Long.parseLong(THREAD_MAP.get().get(START_IDENTIFICATION))) + "ms";
            } catch (NullPointerException e) {
                infos[4] = "用时： ? ms";
            }
        }
        log.info(getLogInfoByStrings(infos));
    }

    /**
     * Writes an ERROR line for any exception thrown out of an advised method.
     */
    @AfterThrowing(throwing = "ex", pointcut = "pointCut()")
    public void doAfterThrowing(JoinPoint jp, Throwable ex) {
        printAopErrorLog(ex, "环绕通知异常信息：", jp);
    }


    private String getLogHeadInfo(JoinPoint jp) {
        StringBuilder logHead;
        try {
            // The head reads traceId|fully.qualified.Class.method; with no thread map, the id
            // shows as ' ? '.
            logHead = new StringBuilder(THREAD_MAP.get().get(TRACE_IDENTIFICATION) + SEPARATOR);
        } catch (NullPointerException e) {
            logHead = new StringBuilder(" ? " + SEPARATOR);
        }
        String className = jp.getTarget().getClass().getName();
        String methodString = jp.getSignature().getName();
        logHead.append(className);
        logHead.append(CLASS_METHOD_SEPARATOR);
        logHead.append(methodString);
        return logHead.toString();
    }

    private String getLogInfoByStrings(String[] infos) {
        StringBuilder sb = new StringBuilder();
        // Blank entries become empty fields, so {"a", null, "b"} joins to a||b.
        for (String info : infos) {
            if (StringUtils.isBlank(info)) {
                info = "";
            }
            sb.append(info).append(SEPARATOR);
        }
        // Strips the trailing separator; a single blank entry leaves a lone | because the length
        // is then exactly 1.
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    private void printAopErrorLog(Throwable e, String desc, JoinPoint jp) {
        String[] infos = new String[3];
        infos[0] = getLogHeadInfo(jp);
        infos[1] = ERROR_IDENTIFICATION;
        infos[2] = desc + e.getMessage();
        // Logs twice: first the exception's toString, then the structured ERROR line with the
        // stack trace.
        log.error("异常测试" + e);
        log.error(getLogInfoByStrings(infos), e);
    }

    private void putCodeToRsp(Object object, String code, String desc) throws NoSuchFieldException, IllegalAccessException {
        if (object == null) {
            return;
        }
        // A code that is already set is left alone; code and description are written together only
        // when the code is null.
        if (object instanceof PfscExtRspBaseBO) {
            Field field = PfscExtRspBaseBO.class.getDeclaredField("respCode");//字段私有，通过反射获取
            field.setAccessible(true);
            if (field.get(object) == null) {
                field.set(object, code);
                field = PfscExtRspBaseBO.class.getDeclaredField("respDesc");
                field.setAccessible(true);
                field.set(object, desc);
            }

        } else if (object instanceof RspBaseBO) {
            RspBaseBO rsp = (RspBaseBO) object;
            if (rsp.getCode() == null) {
                rsp.setCode(code);
                rsp.setMessage(desc);
            }
        } else {
            try {//没有相关字段时忽略
                // Fields are looked up on the object's class and its superclasses. Missing
                // ones, and any reflection failure, leave the object unchanged.
                Field field = findField(object.getClass(), "respCode");
                field.setAccessible(true);
                if (field.get(object) == null) {
                    field.set(object, code);
                    field = findField(object.getClass(), "respDesc");
                    field.setAccessible(true);
                    field.set(object, desc);
                }

            } catch (Exception e) {

            }
        }

    }

    /**
     * Walks from clazz up the superclass chain and returns the first declared field with this
     * name. Interfaces are not searched, and a name found nowhere gives NoSuchFieldException.
     */
    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // 继续查找父类
            }
        }
        throw new NoSuchFieldException(name);
    }

}
