/*
 * Classifies inquiry fee payments as platform usage ("01"), monthly deal service ("02") or
 * centralized purchase service ("03") fees. getGroupName returns the fixed group name
 * INQUIRY_PAY_FEE_TYPE, and getInstance maps stored codes back.
 */
package com.zenronix.pfscext.enums;

/**
 * @description：询价管理付款费用类型枚举
 */
public enum InquiryPayFeeType implements BaseEnums {
    PLAT_USE_FEE("01", "平台使用费"),
    TRADE_SERVICE_FEE("02", "月度成交服务费"),
    PURCH_SERVICE_FEE("03", "集采成交服务费");

    /**
     * Every constant gets this group name from the field initializer, which runs before the
     * constructor body.
     */
    private String groupName = "INQUIRY_PAY_FEE_TYPE";
    private String code;
    private String codeDescr;


    InquiryPayFeeType(String code, String codeDescr) {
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
     * Returns the constant whose code equals the argument exactly, or null when none does, for
     * example "04".
     */
    public static InquiryPayFeeType getInstance(String code) {
        for (InquiryPayFeeType instance : InquiryPayFeeType.values()) {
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
