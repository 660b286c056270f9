/*
 * Converts boxed numbers without throwing on null: Integer and Long become strings, with null
 * mapped to an empty string, and Long narrows to Integer only when it fits.
 */
package com.zenronix.pfscext.utils;

public class FscCommonUtils {

    /**
     * integer转String
     */
    public static String integer2String(Integer intValue) {
        if (null == intValue) {
            return "";
        }
        return String.valueOf(intValue);
    }

    /**
     * long转String
     */
    public static String long2String(Long longValue) {
        if (null == longValue) {
            return "";
        }
        return String.valueOf(longValue);
    }

    /**
     * Long类型转Integer，超出int范围时返回null
     */
    public static Integer long2Integer(Long longValue) {
        if (null == longValue) {
            return null;
        }
        // For example, 2147483648L exceeds Integer.MAX_VALUE and yields null, where intValue()
        // alone would wrap it to -2147483648.
        if (longValue > Integer.MAX_VALUE || longValue < Integer.MIN_VALUE) {
            return null;
        }
        return longValue.intValue();
    }

}
