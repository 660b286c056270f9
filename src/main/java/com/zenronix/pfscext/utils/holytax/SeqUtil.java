/*
 * Recovers an application number from a returned sequence string by trimming it; null stays null.
 */
package com.zenronix.pfscext.utils.holytax;

/**
 * 开票流水号工具：从开票返回的编号中取回开票申请号
 */
public class SeqUtil {

    private SeqUtil() {
    }

    /**
     * 取回开票申请号。开票请求以申请号作为该编号发送，返回时原样带回，去掉首尾空白即得申请号；null返回null。
     */
    public static String unpack(String seq) {
        return seq == null ? null : seq.trim();
    }
}
