/*
 * Intercepts every method executed under the zm service implementation packages and wraps it with
 * a trace id, start, error and end log entries, and a response stamped with a code and
 * description. around reads or creates the trace id in the Dubbo RPC attachments. It builds the
 * log fields once via FscAopUtils and passes that infos array on to the error and end steps.
 * Failures are converted into a new instance of the method's return type, so callers see a
 * response carrying an error code, unless the return type is an interface.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Order(100)
public class FscZmAspect {

    private static final String TRACE_ID = "traceId";

    private final static Logger busiLog = LoggerFactory.getLogger(FscZmAspect.class);

    @Pointcut("execution(* com.zenronix.pfscext.service.zm.impl..*(..))")
    public void pointCut(){

    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable {
        Map<String, String> hiddenParm = RpcContext.getContext().getAttachments();
        String traceId;
        // Without an incoming trace id, EagleEye's current id is used and stored in the
        // attachments, so later lookups in this context read the same value.
        if (!hiddenParm.containsKey(TRACE_ID)) {
        	traceId = EagleEye.getTraceId();
	        hiddenParm.put(TRACE_ID, traceId);
        }else {
        	traceId = hiddenParm.get(TRACE_ID);
        }
        MethodSignature methodSignature = (MethodSignature)pjp.getSignature();
		Method m = methodSignature.getMethod();
		Class<?> rspClass = m.getReturnType();
		String[] infos = printBusiAopStartLog(pjp, traceId);
		Object rspObj = null;
		try{
			rspObj = pjp.proceed();
			putCodeToRsp(rspObj, "0000", "成功");
		} catch (PfscExtBusinessException e) {
			if (busiLog.isDebugEnabled())
				busiLog.debug("PfscExtBusinessException", e);
			// The declared return type needs an accessible no-argument constructor. An empty code
			// falls back to "18000", and an empty message falls back to a default description.
			rspObj = rspClass.newInstance();
			String msgCode = e.getMsgCode();
			String desc = e.getMessage();
			if (StringUtils.isEmpty(msgCode))
				msgCode = "18000";
			if (StringUtils.isEmpty(desc))
				desc = "失败";
			busiLog.info("busi层 PfscExtBusinessException：{}", desc);
			printBusiAopErrorLog(infos, e);
			putCodeToRsp(rspObj, msgCode, desc);
		} catch (Throwable e) {
			// An interface cannot be instantiated, so the throwable propagates; in this branch
			// that happens before the error log is written.
			if (rspClass.isInterface())
				throw e;
			else {
				printBusiAopErrorLog(infos, e);
				rspObj = rspClass.newInstance();
				// A null exception message shows up as the text "null" after the prefix.
				putCodeToRsp(rspObj, "18000", new StringBuilder("服务调用异常:").append(e.getMessage()).toString());
			}
		}
		printBusiAopEndLog(infos, rspObj);
		return rspObj;
    }

    private void printBusiAopErrorLog(String[] infos, Throwable e) {
    	// A null infos means start logging produced nothing, so the error and end entries are
    	// skipped as well.
    	if (infos == null)
    		return;
    	FscAopUtils.buildAopErrorLog(infos, e);
    	busiLog.error(FscAopUtils.getLogInfoByStrings(infos));
    }

    private void putCodeToRsp(Object object, String code, String desc) throws NoSuchFieldException, SecurityException,
			IllegalArgumentException, IllegalAccessException {
    	FscAopUtils.putCodeToRsp(object, code, desc, false);
    }

    private String[] printBusiAopStartLog(ProceedingJoinPoint pjp, String traceId) {
    	String[] infos = FscAopUtils.buildAopStartLog(pjp, traceId);
    	if (infos != null)
    		busiLog.info(FscAopUtils.getLogInfoByStrings(infos));
		return infos;
	}

	private void printBusiAopEndLog(String[] infos, Object object) {
		if (infos == null)
			return;

		FscAopUtils.buildAopEndLog(infos, object);
		busiLog.info(FscAopUtils.getLogInfoByStrings(infos));
	}
}
