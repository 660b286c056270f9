/*
 * Rejects a repeated call to a method marked with DuplicateCommitLimit while an earlier call with
 * the same first argument is still counted in the cache. Before the method runs, the first
 * argument is serialized to JSON and hashed with MD5. A cache INCR on that hash returns 1 for the
 * first call, which then sets the expiry; any higher count raises BusinessException code 0100. The
 * check is skipped when the uoc.commit.limit property is false, and it defaults to true.
 */
package com.zenronix.pfscext.aop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.order.uoc.constant.BusinessException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class DuplicateCommitLimitAspect {

    private static final Logger log = LoggerFactory.getLogger(DuplicateCommitLimitAspect.class);

    /**
     * Cache holding one counter per request key; its incr and expire calls carry the whole
     * duplicate check.
     */
    @Autowired
    private CacheClient cacheService;

    /**
     * 防重是否开启
     */
    @Value("${uoc.commit.limit:true}")
    private boolean limit;


    /**
     * Matches methods annotated with DuplicateCommitLimit, and deBefore runs ahead of each one.
     */
    @Pointcut("@annotation(com.zenronix.pfscext.annotation.DuplicateCommitLimit)")
    public void duplicateCommitLimit() {
    }

    @Before("duplicateCommitLimit()")
    public void deBefore(JoinPoint joinPoint) throws Throwable {
        // With uoc.commit.limit set to false, the advice does nothing.
        if (!limit) {
            return;
        }

        String reqMd = null;
        //入参进行判断
        Object[] args = joinPoint.getArgs();
        // A call with no arguments is never limited. Only args[0] feeds the key, so the key does
        // not depend on the method: annotated methods called with equal first arguments share one
        // counter.
        if (null != args && args.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // Two submits whose first argument serializes to the same JSON get the same
                // 32-character hex key.
                reqMd = Hex.encodeHexString(md.digest(JSON.toJSONString(args[0]).getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // Fallback key if MD5 is unavailable: the userId field of the first argument plus
                // the join point's short string. A missing or zero userId skips the check
                // entirely.
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(args[0]));
                Long userIdIn = (Long) jsonObject.get("userId");
                if (null == userIdIn || 0 == userIdIn) {
                    return;
                }
                reqMd = userIdIn + joinPoint.toShortString();
            }
            if (null != reqMd) {
                // intern() makes equal keys share one monitor, so identical calls in this JVM
                // reach the cache one at a time.
                synchronized (reqMd.intern()) {
                Object cachedValue = null;
                try {
                    // INCR takes the key in one step of the cache that all instances share (the
                    // lock above holds only within this process): only the first call gets 1.
                    Long count = cacheService.incr(reqMd);
                    // A null count is treated like a first call; a count of 2 or more marks a
                    // duplicate.
                    cachedValue = null != count && 1 != count ? count : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed cache call clears the key, so the call is let through without being
                    // marked.
                    reqMd = null;
                }
                // Throwing from before-advice stops the advised method from running.
                if (null != cachedValue) {
                    throw new BusinessException("0100", "请不要重复提交");
                }
                if (null != reqMd) {
                    try {
                        // The count only marks presence; 10 is passed as the expiry.
                        cacheService.expire(reqMd, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }
            }
        }
    }
}
