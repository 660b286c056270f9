/*
 * Turns numeric text into BigDecimal values, falling back to zero or null for blank or unparsable
 * input depending on a flag; the one-argument and scale overloads both use the zero fallback.
 */
package com.zenronix.pfscext.utils;

import java.math.BigDecimal;

import org.springframework.util.StringUtils;

public class BigDecimalUtils {

    public static BigDecimal getStr2BigDecimal(String strNum) {
        return getStr2BigDecimal(strNum, false);
    }

    /**
     * 设置计算结果保留的小数点位数，默认ROUND_HALF_UP四舍五入
     */
    public static BigDecimal getStr2BigDecimal(String strNum, int newScale) {

        // Blank or bad input still gets scaled, giving zero at that scale; for example "1.235"
        // with scale 2 gives 1.24 and "" gives 0.00.
        return getStr2BigDecimal(strNum, false).setScale(newScale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param resultNull true 空参数时返回null
     */
    public static BigDecimal getStr2BigDecimal(String strNum, Boolean resultNull) {
        BigDecimal num = BigDecimal.ZERO;
        // A null flag is treated like false.
        if (resultNull != null && resultNull) {
            if (StringUtils.hasText(strNum)) {
                try {
                    num = num.add(new BigDecimal(strNum));
                } catch (Exception e) {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            if (StringUtils.hasText(strNum)) {
                try {
                    num = num.add(new BigDecimal(strNum));
                } catch (Exception e) {
                    return num;
                }
            } else {
                return num;
            }
        }

        return num;
    }

}
