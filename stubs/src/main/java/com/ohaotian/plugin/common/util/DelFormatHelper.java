// Stand-in for the maker's time-string helper (not served by any registry): written from its
// callers in this project, which take the current time as a time stamp and then the same time
// stamp without its separators as part of a serial number.
package com.ohaotian.plugin.common.util;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

import java.text.ParseException;
import java.util.Date;

public final class DelFormatHelper {

    /** 时间戳格式 */
    public static final String TIME_STAMP_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** 无分隔符格式 */
    public static final String PLAIN_PATTERN = "yyyyMMddHHmmss";

    private DelFormatHelper() {
    }

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    public static String getNowTimeForString() {
        return DateFormatUtils.format(new Date(), TIME_STAMP_PATTERN);
    }

    /** A yyyy-MM-dd HH:mm:ss time stamp rewritten as yyyyMMddHHmmss. */
    public static String getNowTimeForString(String timeStamp) throws ParseException {
        Date date = DateUtils.parseDate(timeStamp, TIME_STAMP_PATTERN);
        return DateFormatUtils.format(date, PLAIN_PATTERN);
    }
}
