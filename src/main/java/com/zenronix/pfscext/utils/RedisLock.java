/*
 * Counter-based lock over the shared cache client: a key is incremented, given an expiry if it has
 * none, and deleted to release it.
 */
package com.zenronix.pfscext.utils;

import com.ohaotian.plugin.cache.CacheClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RedisLock {

    private static final Logger log = LoggerFactory.getLogger(RedisLock.class);

    @Autowired
    private CacheClient cacheClient;

    public static class KeyPrefix {
        public static final String FSC_TASK_OUT_PERSON_AUTO_BILL_LOCK = "FSC_TASK_OUT_PERSON_AUTO_BILL_LOCK";
        public static final String FSC_NOTIFICATION_AUTO_SIGN_LOCK = "FSC_NOTIFICATION_AUTO_SIGN_LOCK";
        public static final String FSC_APPLY_AUTO_SIGN_LOCK = "FSC_APPLY_AUTO_SIGN_LOCK";
        public static final String FSC_APPLY_ACT_AUTO_SIGN_LOCK = "FSC_APPLY_ACT_AUTO_SIGN_LOCK";
        public static final String FSC_BILL_SYSTEM_PAYMENT_FLOW_LOCK_PREFIX = "FSC_BILL_SYSTEM_PAYMENT_FLOW_LOCK_PREFIX_";
        public static final String FSC_CNERP_PAYMENT_FLOW_LOCK_PREFIX = "FSC_CNERP_PAYMENT_FLOW_LOCK_PREFIX_";
    }

    /**
     * The first increment on an absent key yields 1 and returns false, and any later increment
     * while the key lives returns true. For two calls in a row, the first gets 1 and false, the
     * second gets 2 and true. A null count returns false.
     */
    public boolean getLock(String key, int seconds) {
        try {
            //加锁
            Long count = cacheClient.incr(key);
            log.info("redis加锁key:{}.count:{}.seconds{}", key, count, seconds);
            if (count == null) {
                log.error("redis加锁失败!!!!key:{}.count:{}.seconds{}", key, count, seconds);
                return false;
            }
            //获取失效时间
            long time = cacheClient.getExpireTimeByKey(key);
            log.info("redis加锁key:{}.count:{}.time:{}.seconds:{}", key, count, time, seconds);
            // A result of -1 is read as no expiry, so only a call that finds the key without one
            // sets it, and later calls do not extend the window.
            if (time == -1) {
                cacheClient.expire(key, seconds);
            }
            return count != 1;
        } catch (Exception e) {
            log.error("redis加锁异常" + e.getMessage());
            log.error("redis加锁异常", e);
        }
        // Reached only after an exception: the key is deleted and false is returned.
        cacheClient.delete(key);
        return false;
    }

    /**
     * Deletes the key whoever set it; if the delete throws, a second delete is tried and false is
     * returned.
     */
    public boolean unLock(String key) {
        try {
            cacheClient.delete(key);
            return true;
        } catch (Exception e) {
            log.error("redis解锁异常" + e.getMessage());
            log.error("redis解锁异常", e);
        }
        cacheClient.delete(key);
        return false;
    }

    public long getExpireTime(String key) {
        return cacheClient.getExpireTimeByKey(key);
    }
}
