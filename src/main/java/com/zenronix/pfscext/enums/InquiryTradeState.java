/*
 * Trade states, from created and awaiting payment to success, close, cancel or failure, grouped
 * under TRADE_STATE. Each code equals its constant name, and the BaseEnums getters return the code
 * and Chinese label.
 */
package com.zenronix.pfscext.enums;

/**
 * @description：交易状态枚举
 */
public enum InquiryTradeState implements BaseEnums {
    WAIT_BUYER_PAY("WAIT_BUYER_PAY", "交易创建"),
    TRADE_SUCCESS("TRADE_SUCCESS", "交易成功"),
    TRADE_CLOSE("TRADE_CLOSE", "交易关闭"),
    TRADE_CANCEL("TRADE_CANCEL", "交易撤销"),
    TRADE_FAIL("TRADE_FAIL", "交易失败");

    /**
     * The field initializer sets this for every constant, so getGroupName returns TRADE_STATE.
     */
    private String groupName = "TRADE_STATE";
    private String code;
    private String codeDescr;


    InquiryTradeState(String code, String codeDescr) {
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
     * Because codes equal names, this gives the same constant as valueOf for every known code. For
     * an unknown code it returns null where valueOf would throw.
     */
    public static InquiryTradeState getInstance(String code) {
        for (InquiryTradeState instance : InquiryTradeState.values()) {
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
