/*
 * Converts between Date and text with SimpleDateFormat, using yyyy-MM-dd and yyyy-MM-dd HH:mm:ss
 * as the defaults. Every call builds its own formatter, so no formatter is shared between threads.
 * All parse variants funnel into strToDate(String, String), which returns null instead of throwing
 * for blank or invalid text.
 */
package com.zenronix.pfscext.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @apiNote 日期与字符串转换
 */
public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * 日期转 yyyy-MM-dd，空值为 null
     */
    public static String dateToStr(Date date) {
        return dateToStr(date, DATE_PATTERN);
    }

    /**
     * Formats in the JVM default time zone and locale; a null date gives null, not an empty
     * string.
     */
    public static String dateToStr(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 日期转 yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrLong(Date date) {
        return dateToStr(date, DATE_TIME_PATTERN);
    }

    /**
     * yyyy-MM-dd 转日期，空串或格式不对为 null
     */
    public static Date strToDate(String str) {
        return strToDate(str, DATE_PATTERN);
    }

    public static Date strToDate(String str, String pattern) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Non-lenient parsing rejects out-of-range fields, so a day 32 or a month 13 gives
            // null instead of rolling over into the next month or year.
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(str.trim(), pos);
            // Parsing with a ParsePosition stops at the first unmatched character without
            // throwing, so leftover text is checked here. E.g. a time appended after yyyy-MM-dd
            // leaves the index short of the trimmed length, and the result is null.
            if (date == null || pos.getIndex() != str.trim().length()) {
                throw new ParseException(str, pos.getErrorIndex());
            }
            return date;
        } catch (ParseException e) {
            // The ParseException raised above only routes that failure to this null result.
            return null;
        }
    }

    /**
     * yyyyMMddHHmmss 转日期
     */
    public static Date strToDateyyyyMMddHHmmss(String str) {
        return strToDate(str, "yyyyMMddHHmmss");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转日期
     */
    public static Date strToDateLong(String str) {
        return strToDate(str, DATE_TIME_PATTERN);
    }
}
