/*
 * Wraps each method matched by the pointcut (classes under service.*.impl packages) in an around
 * advice that writes start, error and end log lines and turns failures into a response object
 * carrying a code and description. It first reads the trace id from the RPC context attachments,
 * or seeds one there. It then builds log info through FscAopUtils, calls the target and stamps
 * "0000" on a normal result. A PfscExtBusinessException becomes a new instance of the method's
 * return type holding the exception's code and message. Any other throwable gets "18000", unless
 * the return type is an interface, in which case it is rethrown.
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

/**
 * 
 * @ClassName: FscBusiAspect
 * @Description: busi层切面类，打印start、end。
 *
 */
@Aspect
@Component
@Order(100)
public class FscBusiAspect {
	/**
	 * Attachment key under which the trace id is read and stored in the RPC context.
	 */
	private static final String TRACE_ID = "traceId";
    private static final  Logger busiLog = LoggerFactory.getLogger(FscBusiAspect.class);
	/**
	 * 声明切面
	 */
    @Pointcut("(execution(* com.zenronix.pfscext.service.*.impl..*(..)))")
	public void pointCut(){};
	
	/**
	 * 打印服务开始与结束日志等
	 * @param pjp
	 */
	@Around("pointCut()")
	public Object around(ProceedingJoinPoint pjp) throws Throwable {
		 // 分布式追踪的日志
        Map<String, String> hiddenParm = RpcContext.getContext().getAttachments();
        String traceId;
        // When the caller sent no trace id, the current EagleEye trace id is used and put into the
        // attachments, so the rest of this call sees the same id.
        if (!hiddenParm.containsKey(TRACE_ID)) {
            traceId = EagleEye.getTraceId();
            hiddenParm.put(TRACE_ID, traceId);
        } else {
            traceId = hiddenParm.get(TRACE_ID);
        }
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method method = methodSignature.getMethod();
        //获取服务返回值类
        Class<?> rspClass = method.getReturnType();
 
        // infos may be null; each log helper below then skips its output, but the call itself
        // still proceeds.
        String[] infos = printBusiAopStartLog(pjp,traceId);
        Object rspObj;
        try {
            rspObj = pjp.proceed();
            putCodeToRsp(rspObj, "0000", "成功");
        } catch (PfscExtBusinessException e) {
            if (busiLog.isDebugEnabled()) {
                busiLog.debug("PfscExtBusinessException", e);
            }
            // The declared return type is instantiated by reflection, so it needs an accessible
            // no-argument constructor.
            rspObj = rspClass.newInstance();
            String msgCode = e.getMsgCode();
            String desc = e.getMessage();
            // Empty or null code and message fall back to defaults, e.g. an exception with no code
            // and message "余额不足" yields code 18000 with that message.
            if (StringUtils.isEmpty(msgCode)) {
                msgCode = "18000";
            }
            if (StringUtils.isEmpty(desc)) {
            	desc = "失败";
            }
            busiLog.info("busi层 PfscExtBusinessException：{}", desc);
            printBusiAopErrorLog(infos,e);
            putCodeToRsp(rspObj, msgCode, desc);
        } 
        // 返回值类型为接口时无法实例化，直接抛出异常
        catch (Throwable e) {
        	// An interface cannot be instantiated, so the original throwable propagates to the
        	// caller without this aspect's error log.
        	if( rspClass.isInterface()){
        		throw e;
        	}
            
            printBusiAopErrorLog(infos,e);
            // 运行时异常返回 18000
            rspObj = rspClass.newInstance();
            // The description is the fixed prefix plus the exception message; a null message is
            // appended as the text "null".
            putCodeToRsp(rspObj, "18000", "服务调用异常:" + e.getMessage());
        }
        
        printBusiAopEndLog(infos,rspObj);
        return rspObj;
	}
	
    /**
     * busi报错日志，infos为null时不打印
     * @param infos
     * @param e
     */
    private void printBusiAopErrorLog(String[] infos,Throwable e){
        // Every log helper treats null infos as "do not log", matching the null check in
        // printBusiAopStartLog.
        if(infos==null){
            return;
        }
        FscAopUtils.buildAopErrorLog(infos,e);
        busiLog.error(FscAopUtils.getLogInfoByStrings(infos));
    }

    private void putCodeToRsp(Object object, String code, String desc) throws NoSuchFieldException, SecurityException,
            IllegalArgumentException, IllegalAccessException {
        // Passes false as the fourth argument to the shared helper, which writes code and desc
        // into the response object's fields.
        FscAopUtils.putCodeToRsp(object, code, desc,false);
    }
	
    /**
     * busi开始日志，返回的日志信息为null时不打印
     * @param pjp
     * @param traceId
     */
    private String[] printBusiAopStartLog(ProceedingJoinPoint pjp,String traceId){
        // The same infos array is later handed to the error and end helpers, which add their own
        // details to it before logging.
        String[] infos = FscAopUtils.buildAopStartLog(pjp,traceId);
        if(null!=infos){
            busiLog.info(FscAopUtils.getLogInfoByStrings(infos));    
        }
        return infos;
        
    }
    /**
     * busi输出结束日志，infos为null时不打印
     * @param infos
     * @param object
     */
    private void printBusiAopEndLog(String[] infos,Object object){
        if(infos==null){
            return;
        }
        // The end log is built from the final response, so it shows the code stamped by
        // putCodeToRsp on success or failure.
        FscAopUtils.buildAopEndLog(infos,object);
        busiLog.info(FscAopUtils.getLogInfoByStrings(infos));
                
    }

}
