/*
 * Date arithmetic on java.util.Date with Calendar, in the JVM default time zone. The add methods
 * share one private helper that loads the date into a fresh Calendar, applies Calendar.add and
 * returns a new Date, leaving the argument unchanged. The other methods set fields to a day or
 * month boundary, or count calendar days through java.time.
 */
package com.zenronix.pfscext.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * @apiNote 日期计算
 */
public class DatesUtils {

    private DatesUtils() {
    }

    /**
     * Calendar.add clamps the day to the target month's length, so one month after the 31st lands
     * on the last day of the next month.
     */
    public static Date dateAddMonths(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date dateAddSeconds(Date date, int seconds) {
        return add(date, Calendar.SECOND, seconds);
    }

    /**
     * 当前时间加 days 天（负数为之前，如 -1 为前一天）
     */
    public static Date dateBefore(int days) {
        return dateBefore(new Date(), days);
    }

    /**
     * 指定时间加 days 天
     */
    public static Date dateBefore(Date date, int days) {
        return add(date, Calendar.DATE, days);
    }

    /**
     * 本月第一天 00:00:00
     */
    public static Date getFirstDayOfMonth() {
        // Starts from the current time; moving to day 1 and zeroing every time field gives
        // midnight at the start of the month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 当天 23:59:59，空值为 null
     */
    public static Date obtainEndOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is 23:59:59.000 and a later instant within that
        // second falls after it.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 两日期相差的自然天数（end 减 start），任一为空时为 null
     */
    public static String obtainDaysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        // Both instants are reduced to local dates first, so times of day are ignored: 23:00 on
        // one day to 01:00 the next counts as 1. An end before the start gives a negative count.
        long days = java.time.temporal.ChronoUnit.DAYS.between(
                start.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate(),
                end.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        return String.valueOf(days);
    }

    /**
     * Used by the add and dateBefore methods; a null date makes setTime throw
     * NullPointerException.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }
}
