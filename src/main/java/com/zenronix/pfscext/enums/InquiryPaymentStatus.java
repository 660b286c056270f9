/*
 * Payment status of an inquiry's fund flow, grouped under PAYMENT_STATUS. The states run from
 * unpaid and paying, through paid, offline payment, free order and refund, to frozen and invalid.
 * getInstance maps stored codes back to constants.
 */
package com.zenronix.pfscext.enums;

/**
 * 询价资金流向信息支付状态
 *
 */
public enum InquiryPaymentStatus implements BaseEnums {
    /**
     * The codes are not contiguous: 03, 05 and 08 through 12 have no constant, so getInstance
     * returns null for them.
     */
    NO_PAYMENT("01", "未缴费"),
    IN_PAYMENT("02", "缴费中"),
    ALREADY_PAID("04", "已缴费"),
    TERMINATED("06", "已终止"),
    REC_CONFIRMED("07", "收款已确认"),
    CHECK_SUCCEED("13", "对账成功"),
    OFFLINE_PAID("14", "线下已缴费"),
    OFFLINE_PAY_REGISTERED("15", "线下缴费已登记"),
    FREE_ORDER("16", "免单"),
    ALREADY_REFUND("17", "已退费"),
    ALREADY_FREEZE("98", "已冻结"),
    INVALID("99", "无效");

    private String groupName = "PAYMENT_STATUS";
    private String code;
    private String codeDescr;


    InquiryPaymentStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * Linear scan over the twelve constants using String.equals, so "4" does not match
     * ALREADY_PAID's "04".
     */
    public static InquiryPaymentStatus getInstance(String code) {
        for (InquiryPaymentStatus instance : InquiryPaymentStatus.values()) {
            if (instance.getCode().equals(code)) {
                return instance;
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
