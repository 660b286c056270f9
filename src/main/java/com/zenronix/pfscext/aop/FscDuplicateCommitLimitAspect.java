package com.zenronix.pfscext.aop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.aop.annotation.FscDuplicateCommitLimit;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Resource;

import org.apache.commons.codec.binary.Hex;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description 提交次数拦截
 ***/
@Aspect
@Component
public class FscDuplicateCommitLimitAspect {
    private static final Logger log = LoggerFactory.getLogger(FscDuplicateCommitLimitAspect.class);

    @Resource
    private CacheClient cacheService;

    @Pointcut("@annotation(com.zenronix.pfscext.aop.annotation.FscDuplicateCommitLimit)")
    public void fscDuplicateCommitLimit() {
    }

    /**
     * Rejects a call whose first argument matches one still running or still cached. The key is
     * kept under the expiry value 5 and deleted once the call returns.
     */
    @Around(value = "fscDuplicateCommitLimit()&&@annotation(limit)")
    public Object around(ProceedingJoinPoint joinPoint, FscDuplicateCommitLimit limit) throws Throwable {
        String reqMd = null;
        String message = "请不要重复提交";

        Object[] args = joinPoint.getArgs();

        String clazzName = joinPoint.getSignature().getDeclaringTypeName();
        String methodName = joinPoint.getSignature().getName();

        log.debug("提交次数拦截注解信息:{}.--{}", limit, limit.toast());

        // With no arguments, no key is built and the call proceeds unchecked.
        if (null != args && args.length > 0) {
            message = limit.toast();
            try {
                final MessageDigest md = MessageDigest.getInstance("MD5");
                // The key is the MD5 hex of the first argument's JSON. It does not include the
                // method, so equal JSON gives the same key.
                reqMd = Hex.encodeHexString(md.digest(JSON.toJSONString(args[0]).getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // Fallback key: userId plus the join point's short text. Without a nonzero userId
                // there is no key and no check.
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(args[0]));
                Long userIdIn = (Long) jsonObject.get("userId");
                if (null != userIdIn && 0 != userIdIn) {
                    reqMd = userIdIn + joinPoint.toShortString();
                }
            }

            if (null != reqMd) {
                Object o = null;
                try {
                    // INCR takes the key in one step of the shared cache: of two identical calls at
                    // the same time only one gets 1, the other gets a higher count and is rejected.
                    Long count = cacheService.incr(reqMd);
                    o = null != count && 1 != count ? count : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the cache call fails, the key is cleared, so the call proceeds with
                    // nothing written or deleted.
                    reqMd = null;
                }
                if (null != o) {
                    log.debug("提交次数拦截--拦截成功---提示消息:{}.", message);
                    // The target is not invoked, and the caller receives code "18000" with the
                    // annotation's toast.
                    throw new PfscExtBusinessException("18000", message);
                }
                if (null != reqMd) {
                    try {
                        // A failed write of the expiry is ignored, and the call still proceeds.
                        cacheService.expire(reqMd, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        Object result = null;
        try {
            result = joinPoint.proceed(args);
        } finally {
            if (null != reqMd) {
                log.debug("提交次数拦截---执行完成删除redis缓存:{}.{}-result:{}", clazzName, methodName, result);
                // This is reached whether proceed returns normally or the target throws, so a
                // retry after a failure is not rejected.
                cacheService.delete(reqMd);
            }
        }
        return result;
    }

}
