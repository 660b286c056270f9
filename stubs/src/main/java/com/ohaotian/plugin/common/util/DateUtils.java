// Stand-in for the maker's date helper (not served by any registry): written from its callers in
// this project; the formatting is commons-lang3's.
package com.ohaotian.plugin.common.util;

import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.Date;

public final class DateUtils {

    /** 短日期格式 */
    public static final String SHORT_PATTERN = "yyyy-MM-dd";
    /** 长日期格式 */
    public static final String LONG_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Formats the date with the given pattern; a null date gives null. */
    public static String dateToStr(Date date, String pattern) {
        return date == null ? null : DateFormatUtils.format(date, pattern);
    }

    /** Formats the date as yyyy-MM-dd; a null date gives null. */
    public static String dateToStr(Date date) {
        return dateToStr(date, SHORT_PATTERN);
    }

    /** Formats the date as yyyy-MM-dd HH:mm:ss; a null date gives null. */
    public static String dateToStrLong(Date date) {
        return dateToStr(date, LONG_PATTERN);
    }
}
