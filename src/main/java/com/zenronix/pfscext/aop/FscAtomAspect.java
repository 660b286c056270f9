/*
 * Surrounds each method run in the atom service implementation packages with trace-id handling,
 * start, error and end logging, and code stamping on the response. around takes the trace id from
 * the Dubbo RPC attachments or from EagleEye, and builds the log fields once through FscAopUtils.
 * The same infos array then goes to the error and end steps. A thrown exception becomes a fresh
 * instance of the method's return type carrying a code and message, so callers receive a response
 * object, unless that type is an interface.
 */
package com.zenronix.pfscext.aop;

import com.alibaba.dubbo.rpc.RpcContext;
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
import org.springframework.stereotype.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
@Component
public class FscAtomAspect {

	private static final String TRACE_ID = "traceId";

	private final static Logger atomLog = LoggerFactory.getLogger(FscAtomAspect.class);
	@Pointcut("execution(* com.zenronix.pfscext.service.atom.impl..*(..))")
	public void pointCut(){

	}
	@Around("pointCut()")
	public Object around(ProceedingJoinPoint pjp) throws Throwable {

	    // 从RPC附件中取traceId，没有则生成并放入
        Map<String, String> hiddenParm = RpcContext.getContext().getAttachments();
        String traceId;
        if (hiddenParm.containsKey(TRACE_ID)) {
        	traceId = hiddenParm.get(TRACE_ID);
        }else {
        	traceId = EagleEye.getTraceId();
	        hiddenParm.put(TRACE_ID, traceId);
        }

		MethodSignature methodSignature = (MethodSignature)pjp.getSignature();
		Method m = methodSignature.getMethod();
		Class<?> rspClass = m.getReturnType();
		String[] infos = printAtomAopStartLog(pjp, traceId);
		Object rspObj = null;
		try{
			rspObj = pjp.proceed();
			putCodeToRsp(rspObj, "0000", "成功");
		} catch (PfscExtBusinessException e) {
			// The new response carries the exception's code and message, with "18000" and a
			// default description used when either is empty.
			rspObj = rspClass.newInstance();
			String msgCode = e.getMsgCode();
			String desc = e.getMessage();
			if (StringUtils.isEmpty(desc))
				desc = "失败";
			if (StringUtils.isEmpty(msgCode))
				msgCode = "18000";
			atomLog.info("atom PfscExtBusinessException:{}", desc);
			printAtomAopErrorLog(infos, e);
			putCodeToRsp(rspObj, msgCode, desc);
		} catch (Throwable e) {
		    // Here the error is logged first, and only then does an interface return type, which
		    // cannot be instantiated, cause the throwable to be rethrown.
		    printAtomAopErrorLog(infos, e);
			if (rspClass.isInterface())
			    throw e;
			else {
				rspObj = rspClass.newInstance();
				// Any other failure is reported with code "18000" and the exception message
				// appended to a fixed prefix. A null message appends the text "null".
				putCodeToRsp(rspObj, "18000", new StringBuilder("失败:").append(e.getMessage()).toString());
			}
		}
		printAtomAopEndLog(infos, rspObj);
		return rspObj;
	}

	private void printAtomAopErrorLog(String[] infos, Throwable e) {
		// A null infos means the start log was not built, so nothing further is logged.
		if (infos == null)
			return;
		FscAopUtils.buildAopErrorLog(infos, e);
		atomLog.error(FscAopUtils.getLogInfoByStrings(infos));
	}

	private void putCodeToRsp(Object object, String code, String desc) throws NoSuchFieldException, SecurityException,
			IllegalArgumentException, IllegalAccessException {
		FscAopUtils.putCodeToRsp(object, code, desc, false);
	}

	private String[] printAtomAopStartLog(ProceedingJoinPoint pjp, String traceId) {
		String[] infos = FscAopUtils.buildAopStartLog(pjp, traceId);
		if (infos != null)
			atomLog.info(FscAopUtils.getLogInfoByStrings(infos));
		return infos;
	}

	private void printAtomAopEndLog(String[] infos, Object object) {
		if (infos == null)
			return;
		FscAopUtils.buildAopEndLog(infos, object);
		atomLog.info(FscAopUtils.getLogInfoByStrings(infos));
	}
}
