/*
 * Formats BigDecimal amounts as percentage and ratio values rounded half-up to two places, as
 * plain two-decimal text, and as uppercase Chinese wording. upper rounds the amount and splits it
 * into whole yuan, jiao and fen. It hands the yuan part to integerUpper, which walks the digits
 * from the most significant one using the DIGITS and UNITS tables.
 */
package com.zenronix.pfscext.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @apiNote 金额工具类
 */
public class AmountUtils {

    /**
     * DIGITS is indexed by digit value and UNITS by place within a four-digit group (ones, tens,
     * hundreds, thousands).
     */
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};

    private AmountUtils() {
    }

    /**
     * 计算 numerator / denominator 的百分比，保留两位小数并以%结尾，如 "50.00%"；分母为空或0时为 "0.00%"
     */
    public static String calcTaxRateEndWithPercentage(BigDecimal numerator, BigDecimal denominator) {
        if (numerator == null || denominator == null || denominator.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00%";
        }
        // Multiplying by 100 before dividing applies the two-place rounding to the percentage
        // itself; e.g. 1 over 3 gives 100/3 = 33.33, so "33.33%".
        return numerator.multiply(new BigDecimal(100)).divide(denominator, 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /**
     * 税率 = 税额 / 不含税金额，保留两位小数；任一为空或不含税金额为0时为 null
     */
    public static BigDecimal calcTaxRate(BigDecimal taxAmt, BigDecimal notTaxAmt) {
        if (taxAmt == null || notTaxAmt == null || notTaxAmt.compareTo(BigDecimal.ZERO) == 0) {
            return null;
        }
        // The result is a plain ratio, not a percentage: 13 over 100 gives 0.13.
        return taxAmt.divide(notTaxAmt, 2, RoundingMode.HALF_UP);
    }

    /**
     * 金额格式化为两位小数，空值为空串
     */
    public static String format(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额转中文大写，如 1234.50 为 "壹仟贰佰叁拾肆元伍角整"
     */
    public static String upper(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        BigDecimal value = amount.setScale(2, RoundingMode.HALF_UP);
        String sign = "";
        if (value.signum() < 0) {
            sign = "负";
            value = value.negate();
        }
        long yuan = value.longValue();
        // cents comes from the fraction left after rounding; e.g. 1234.56 gives yuan 1234 and
        // cents 56, so jiao 5 and fen 6.
        int cents = value.subtract(new BigDecimal(yuan)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;
        StringBuilder sb = new StringBuilder(sign);
        if (yuan > 0) {
            sb.append(integerUpper(yuan)).append("元");
        }
        // With no jiao and no fen the text ends with 整, and a zero amount becomes "零元整".
        if (jiao == 0 && fen == 0) {
            if (yuan == 0) {
                sb.append("零元");
            }
            sb.append("整");
            return sb.toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append("零");
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append("分");
        } else {
            // A zero fen after a nonzero jiao closes with 整, as in the 1234.50 example.
            sb.append("整");
        }
        return sb.toString();
    }

    /**
     * Renders a positive whole number in four-digit groups. Each nonzero digit gets its 拾/佰/仟
     * unit, and a run of zeros collapses to one 零, written only before the next nonzero digit.
     * Group ends add 万 or 亿 only when the group had a digit. E.g. 100200 gives "壹拾万零贰佰".
     */
    private static String integerUpper(long number) {
        String digits = Long.toString(number);
        int len = digits.length();
        StringBuilder sb = new StringBuilder();
        boolean zeroPending = false;
        boolean sectionHasDigit = false;
        for (int k = 0; k < len; k++) {
            int d = digits.charAt(k) - '0';
            // pos counts from the rightmost digit; unit is the place within its group and section
            // the group number. E.g. pos 5 is unit 1 (拾) of section 1.
            int pos = len - 1 - k;
            int unit = pos % 4;
            int section = pos / 4;
            if (d == 0) {
                zeroPending = true;
            } else {
                // The length check keeps a leading zero from being written; zeros at the very end
                // are never flushed because no nonzero digit follows them.
                if (zeroPending && sb.length() > 0) {
                    sb.append("零");
                }
                zeroPending = false;
                sb.append(DIGITS[d]).append(UNITS[unit]);
                sectionHasDigit = true;
            }
            // Odd sections end in 万 and even ones in 亿, so section 1 gets 万 and section 2 gets 亿;
            // a group of all zeros adds neither marker.
            if (unit == 0 && section > 0) {
                if (sectionHasDigit) {
                    sb.append(section % 2 == 1 ? "万" : "亿");
                }
                sectionHasDigit = false;
            }
        }
        return sb.toString();
    }
}
