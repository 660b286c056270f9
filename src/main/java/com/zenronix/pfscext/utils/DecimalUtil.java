/*
 * Converts between yuan amounts and whole long units worth 1/10000 yuan, and cuts yuan amounts to
 * fixed decimal places. Every method maps null to zero, and every method except b2l strips
 * trailing zeros. Fractions are truncated toward zero unless b2b is given another rounding mode.
 */
package com.zenronix.pfscext.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {
    //元转厘
    public static Long b2l(BigDecimal fee){
        if(null == fee)
            return 0L;
        // longValue drops the fraction toward zero, so 12.34567 becomes 123456.7 and then 123456;
        // a result beyond the long range is not reported as an error.
        return fee.multiply(new BigDecimal("10000")).longValue();
    }

    //厘转元 2
    public static BigDecimal l2b2(Long fee){
        if(null == fee)
            return BigDecimal.ZERO;
        // Truncates toward zero, so 123456 gives 12.34 and -123456 gives -12.34; rebuilding from
        // toPlainString keeps 100000 as 10 rather than 1E+1.
        return new BigDecimal(new BigDecimal(fee.toString()).divide(new BigDecimal("10000"),2, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
    }

    //厘转元 3
    public static BigDecimal l2b3(Long fee){
        if(null == fee)
            return BigDecimal.ZERO;
        return new BigDecimal(new BigDecimal(fee.toString()).divide(new BigDecimal("10000"),3, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
    }

    //厘转元 4
    public static BigDecimal l2b4(Long fee){
        if(null == fee)
            return BigDecimal.ZERO;
        return new BigDecimal(new BigDecimal(fee.toString()).divide(new BigDecimal("10000"),4, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
    }

    //保留2位小数，按指定方式取舍
    public static BigDecimal b2b(BigDecimal fee,RoundingMode roundingMode){
        if(null == fee)
            return BigDecimal.ZERO;
        // RoundingMode.UNNECESSARY throws ArithmeticException when digits past the second would be
        // lost; stripTrailingZeros can turn 10.00 into 1E+1.
        return  fee.setScale(2,roundingMode).stripTrailingZeros();
    }

    public static BigDecimal b2bd(BigDecimal fee){
        if(null == fee)
            return BigDecimal.ZERO;
        // Gives the same result as b2b2.
        return  b2b(fee, RoundingMode.DOWN);
    }

    public static BigDecimal b2b2(BigDecimal fee){
        if(null == fee)
            return BigDecimal.ZERO;
        return  fee.setScale(2,RoundingMode.DOWN).stripTrailingZeros();
    }

    public static BigDecimal b2b3(BigDecimal fee){
        if(null == fee)
            return BigDecimal.ZERO;
        return  fee.setScale(3,RoundingMode.DOWN).stripTrailingZeros();
    }

    public static BigDecimal b2b4(BigDecimal fee){
        if(null == fee)
            return BigDecimal.ZERO;
        return  fee.setScale(4,RoundingMode.DOWN).stripTrailingZeros();
    }

    //保留6位小数，向下取整
    public static BigDecimal b2b6(BigDecimal fee){
        if(null == fee)
            return BigDecimal.ZERO;
        return  fee.setScale(6,RoundingMode.DOWN).stripTrailingZeros();
    }



    public static BigDecimal b2b8(BigDecimal fee){
        if(null == fee)
            return BigDecimal.ZERO;
        // Cuts to eight places, so 0.123456789 becomes 0.12345678.
        return  fee.setScale(8,RoundingMode.DOWN).stripTrailingZeros();
    }
}
