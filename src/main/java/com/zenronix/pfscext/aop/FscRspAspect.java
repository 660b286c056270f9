/*
 * Intercepts service-layer methods and, after each one returns normally, rewrites the @JSONField
 * annotations on the returned object's fields so that they report serialize as true. around runs
 * the target first and only then hands its result to putCodeToRsp. putCodeToRsp collects the
 * declared fields of the result's class and each superclass, then edits each annotation's member
 * map in place.
 */
package com.zenronix.pfscext.aop;

import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
@Order(200)
public class FscRspAspect {

	private static final Logger log = LoggerFactory.getLogger(FscRspAspect.class);
	private Field serialize;

	/**
	 * Matches execution of any method in these packages and their subpackages.
	 */
	@Pointcut("execution(* com.zenronix.pfscext.service.busi.impl..*(..))" +
			" || execution(* com.zenronix.pfscext.service.activity..*(..))" +
			" || execution(* com.zenronix.pfscext.service.zm.impl..*(..))" +
			" || execution(* com.zenronix.pfscext.service.aisino..*(..))")
	public void pointCut() {
	}

	/**
	 * 执行目标方法并处理返回对象；业务异常照常抛给外层切面(FscBusiAspect)转成错误码
	 * @param pjp
	 * @return
	 * @throws Throwable
	 */
	@Around("pointCut()")
	public Object around(ProceedingJoinPoint pjp) throws Throwable {

		RpcContext.getContext().getAttachments();
		MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
		Method method = methodSignature.getMethod();
		method.getReturnType();
		// If the target throws, the exception propagates at once and no annotation is touched.
		Object rspObj = pjp.proceed();
		putCodeToRsp(rspObj, "0000", "成功");
		return rspObj;

	}

	/**
	 * 将返回对象(含父类)所有字段上@JSONField注解的serialize属性改为true
	 */
	@SuppressWarnings("unchecked")
	private void putCodeToRsp(Object rspObject, String code, String desc) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		if (rspObject == null) {
			return;
		}
		List<Field> fieldList = new ArrayList<>();
		Class tempClass = rspObject.getClass();

		// The walk ends at Object or at a null superclass, so a result whose class directly
		// extends Object contributes only its own fields.
		while (null != tempClass && !tempClass.getName().toLowerCase().equals("java.lang.object")) {  //到达Object类时停止
			fieldList.addAll(Arrays.asList(tempClass.getDeclaredFields()));
			tempClass = tempClass.getSuperclass(); //得到父类,然后赋给自己
		}
		for (Field field : fieldList) {
			boolean hasJsonField = field.isAnnotationPresent(JSONField.class);
			if (hasJsonField) {
				JSONField fscJsonField = field.getAnnotation(JSONField.class);
				// Annotation instances are dynamic proxies, and their handler keeps member values
				// in a map named memberValues. If the handler has no such field,
				// NoSuchFieldException escapes from around even though the target succeeded.
				InvocationHandler handler = Proxy.getInvocationHandler(fscJsonField);
				Field memberValuesField = handler.getClass().getDeclaredField("memberValues");
				memberValuesField.setAccessible(true);
				Map memberValues = (Map) memberValuesField.get(handler);
				// This changes what serialize() returns on this annotation instance.
				memberValues.put("serialize", true);
			}
		}
	}

}
