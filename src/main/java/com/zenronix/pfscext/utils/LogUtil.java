/*
 * Wraps slf4j debug logging in a level check, so the call is skipped unless debug is enabled for
 * the given logger.
 */
package com.zenronix.pfscext.utils;

import org.slf4j.Logger;

/**
 * 日志工具：仅在对应级别开启时才输出
 */
public class LogUtil {

    private LogUtil() {
    }

    /**
     * 输出debug日志，占位符用法同slf4j
     */
    public static void debug(Logger log, String format, Object... args) {
        if (log.isDebugEnabled()) {
            log.debug(format, args);
        }
    }
}
