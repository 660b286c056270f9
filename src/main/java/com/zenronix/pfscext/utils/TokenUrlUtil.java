/*
 * Builds an access token by hashing the text joined with a fixed key using SHA-256, then prefixing
 * the lowercase hex digest with "d".
 */
package com.zenronix.pfscext.utils;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 访问接口token
 */
public class TokenUrlUtil {
    /**
     * 特殊加工结果前导值
     */
    public final static String PREFIX = "d";
    /**
     * 密钥
     */
    public final static String KEY = "TOKEN_KEY_PLACEHOLDER";

    /**
     * 对内容进行加密
     */
    public static String encrypt(String content) {

        /*
         * 为null时返回空字符串
         */
        if (null == content) {
            return "";
        }

        /*
         * 对关键字进行加密摘要，返回十六进制结果
         */
        content = content + KEY;
        // Non-null input always gives 65 characters: the one-letter prefix plus 64 hex digits.
        return PREFIX + DigestUtils.sha256Hex(content.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String args[]) {
        // Prints the token for a sample input.
        String encrypted = encrypt("12345");
        System.out.println(encrypted);
    }
}
