/*
 * Flags a string that contains a quote, semicolon, SQL comment marker or listed SQL keyword, using
 * one case-insensitive precompiled pattern.
 */
package com.zenronix.pfscext.utils;

import java.util.regex.Pattern;

/**
 * @apiNote 防SQL注入校验
 */
public class AntiSqlInjectionManage {

    /**
     * Keywords match only as whole words because of \b, so "order" does not hit "or", while "OR"
     * or "Select" do.
     */
    private static final Pattern SQL_PATTERN = Pattern.compile(
            "(?i)('|\"|;|--|/\\*|\\*/|#|\\b(select|update|and|or|delete|insert|truncate|char|substr|ascii|declare|exec|execute|count|master|into|drop|alter|create|union|sleep|benchmark|where|from|having|table|database)\\b)");

    private AntiSqlInjectionManage() {
    }

    /**
     * 含有SQL关键字或特殊字符时返回 true
     */
    public static boolean sqlValidate(String str) {
        if (str == null) {
            return false;
        }
        return SQL_PATTERN.matcher(str).find();
    }
}
