/*
 * Maps payable status codes "01" to "05" to labelled constants, and getInstance resolves a stored
 * code back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 付款状态
 * 1、待付款 对应 01
 * 2、部分付款 对应 02
 * 3、已完成 对应 03
 * 4、已终止 对应 04
 * 5、付款中 对应 05
 *
 * */
public enum PayableStatus implements BaseEnums {
    PENDING("01", "待付款"),
    PAYING("02", "部分付款"),
    SUCCESS("03", "已完成"),
    TERMINATION("04", "已终止"),
    /**
     * PAYING holds "02" with the partial-payment label, and PAYINGS holds "05". When choosing
     * between them, compare codes rather than names.
     */
    PAYINGS("05", "付款中");

    /**
     * Nothing assigns this field, so getGroupName yields null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    PayableStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Does a linear scan by exact equality. "5" without its leading zero, or null, returns null.
     */
    public static PayableStatus getInstance(String code) {
        for (PayableStatus o : PayableStatus.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
