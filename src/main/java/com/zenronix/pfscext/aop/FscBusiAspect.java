/*
 * Wraps each method in the busi, activity, zm, ability, comb and aisino service packages and the
 * external package, so that callers get a coded response object in place of most exceptions.
 * Around each call it resolves a trace id from the Dubbo RPC attachments, or from EagleEye when
 * none is present. It then logs the request through FscAopUtils, runs the method and stamps 0000 /
 * 成功 on success. Business, MySQL rollback, data integrity and other failures become a new instance
 * of the declared return type carrying an error code, mostly 18000, and the result is logged
 * before return. With @Order(100), it runs inside FscServiceLogAdvice (@Order(20)) wherever both
 * match.
 */
package com.zenronix.pfscext.aop;

import com.alibaba.dubbo.rpc.RpcContext;
import com.mysql.jdbc.exceptions.jdbc4.MySQLTransactionRollbackException;
import com.taobao.eagleeye.EagleEye;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.lang.reflect.Method;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Component;

/**
 * 底层所有微服务调用Busi层的AOP
 *
 */
@Aspect
@Component
@Order(100)
public class FscBusiAspect {

    /**
     * Attachment key under which the trace id is kept in the Dubbo RPC context.
     */
    private final static String TRACE_ID = "traceId";
    private static final Logger busiLog = LoggerFactory.getLogger(FscBusiAspect.class);

    // 定义切点Pointcut
    @Pointcut("execution(* com.zenronix.pfscext.service.busi..*(..))||" +
            "execution(* com.zenronix.pfscext.service.activity..*(..))||" +
            "execution(* com.zenronix.pfscext.service.zm..*(..))||" +
            "execution(* com.zenronix.pfscext.service.ability..*(..))||" +
            "execution(* com.zenronix.pfscext.service.comb..*(..))||" +
            "execution(* com.zenronix.pfscext.external..*(..))||" +
            "execution(* com.zenronix.pfscext.service.aisino..*(..))")
    public void pointCut() {
    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable {
        Object rspObj;

        //记录请求和响应信息
        // 通过RPC上下文传递traceId
        Map<String, String> hiddenParm = RpcContext.getContext().getAttachments();
        String traceId;
        // A caller-supplied trace id is reused. Otherwise EagleEye's id is taken and stored in the
        // context's attachments map under traceId.
        if (!hiddenParm.containsKey(TRACE_ID)) {
            traceId = EagleEye.getTraceId();
            hiddenParm.put(TRACE_ID, traceId);
        } else {
            traceId = hiddenParm.get(TRACE_ID);
        }
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method method = methodSignature.getMethod(); // 被代理执行的方法。
        // This return type is used to build the error response, and newInstance needs an
        // accessible no-arg constructor on it.
        Class<?> rspClass = method.getReturnType();  // 获取返回类对象的类型
        // infos may be null; the error and end log helpers then skip logging.
        String[] infos = printBusiAopStartLog(pjp, traceId);  //记录日志
        try {
            rspObj = pjp.proceed();//未抛异常，正常返回
            // The success code goes in through FscAopUtils.putCodeToRsp, which decides how to
            // treat a response that already has a code.
            putCodeToRsp(rspObj, "0000", "成功");  //填充成功返回码
        } catch (PfscExtBusinessException e) {
            if (busiLog.isDebugEnabled()) {
                busiLog.debug("PfscExtBusinessException", e);
            }
            rspObj = rspClass.newInstance();
            String respCode = e.getMsgCode();  //错误编号
            String respDesc = e.getMessage();  //错误描述
            // A blank code or message from the exception falls back to 18000 and 失败.
            if (StringUtils.isEmpty(respCode)) {
                respCode = "18000";
            }
            if (StringUtils.isEmpty(respDesc)) {
                respDesc = "失败";
            }
            busiLog.info("busi层 PfscExtBusinessException：{}", respDesc);
            printBusiAopErrorLog(infos, e);
            putCodeToRsp(rspObj, respCode, respDesc);
        } catch (MySQLTransactionRollbackException e) {
            if (busiLog.isDebugEnabled()) {
                busiLog.debug("MySQLTransactionRollbackException", e);
            }
            rspObj = rspClass.newInstance();
            // The numeric MySQL error code, turned into text, becomes the response code. The
            // exception text is only logged, and the caller gets the fixed busy message.
            String respCode = e.getErrorCode() + "";
            String respDesc = e.getMessage();
            String respMessage = "系统繁忙，请稍后再试";
            if (StringUtils.isEmpty(respCode)) {
                respCode = "18000";
            }
            if (StringUtils.isEmpty(respDesc)) {
                respDesc = "失败";
            }
            busiLog.info("MySQLTransactionRollbackException：{}", respDesc);
            printBusiAopErrorLog(infos, e);
            putCodeToRsp(rspObj, respCode, respMessage);
        } catch (DataIntegrityViolationException e) {
            if (busiLog.isDebugEnabled()) {
                busiLog.debug("DataIntegrityViolationException", e);
            }
            rspObj = rspClass.newInstance();
            // Both start empty, so this branch always answers 18000 / 失败 and never passes on the
            // exception text.
            String respCode = "";
            String respDesc = "";
            if (StringUtils.isEmpty(respCode)) {
                respCode = "18000";
            }
            if (StringUtils.isEmpty(respDesc)) {
                respDesc = "失败";
            }
            busiLog.info("busi层 DataIntegrityViolationException：{}", respDesc);
            printBusiAopErrorLog(infos, e);
            putCodeToRsp(rspObj, respCode, respDesc);
        } catch (Throwable e) {
            //返回类型为接口时无法实例化，直接抛出
            if (rspClass.isInterface()) {
                throw e;
            }
            printBusiAopErrorLog(infos, e);
            // Any other failure becomes code 18000, with the exception message appended after the
            // fixed prefix.
            rspObj = rspClass.newInstance();
            putCodeToRsp(rspObj, "18000", "服务调用异常11:" + e.getMessage());
        }
        //记录返回信息
        printBusiAopEndLog(infos, rspObj);
        // The end log runs for both successful and converted-error responses before the object is
        // returned.
        return rspObj;
    }

    /**
     * 微服务AOP记录错误日志
     *
     * @param infos
     * @param e
     */
    private void printBusiAopErrorLog(String[] infos, Throwable e) {
        // Nothing is logged when the start log produced no infos.
        if (infos == null) {
            return;
        }
        // FscAopUtils.buildAopErrorLog is handed the same infos array before the array is joined
        // and logged at error level.
        FscAopUtils.buildAopErrorLog(infos, e);//记录异常错误日志
        busiLog.error(FscAopUtils.getLogInfoByStrings(infos));
    }

    /**
     * 填充respCode和respDesc
     *
     * @param object
     * @throws SecurityException
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    private void putCodeToRsp(Object object, String code, String desc) throws NoSuchFieldException, SecurityException,
            IllegalArgumentException, IllegalAccessException {
        // Delegates with false as the last flag; any reflection exception it raises propagates out
        // of around.
        FscAopUtils.putCodeToRsp(object, code, desc, false);
    }

    /**
     * 微服务AOP记录请求日志
     *
     * @param pjp
     * @param traceId
     * @return
     */
    private String[] printBusiAopStartLog(ProceedingJoinPoint pjp, String traceId) {
        // When FscAopUtils returns null, no start line is written and the null array is passed
        // back, which silences the later logs.
        String[] infos = FscAopUtils.buildAopStartLog(pjp, traceId);//记录请求日志
        if (null != infos) {
            busiLog.info(FscAopUtils.getLogInfoByStrings(infos));
        }
        return infos;
    }


    /**
     * 微服务AOP记录返回日志
     *
     * @param infos
     * @param object
     */
    private void printBusiAopEndLog(String[] infos, Object object) {
        if (infos == null) {
            return;
        }
        // The same infos array from the start log is reused for the end line together with the
        // response object.
        FscAopUtils.buildAopEndLog(infos, object);
        busiLog.info(FscAopUtils.getLogInfoByStrings(infos));
    }

}
