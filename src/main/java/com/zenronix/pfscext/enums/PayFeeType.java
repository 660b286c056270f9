/*
 * Maps fee-type codes "10" to "14" to labelled constants, and getInstance resolves a stored code
 * back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum PayFeeType implements BaseEnums {
    /**
     * Codes start at "10", so single-digit codes never match any constant.
     */
    PLAT_USE_FEE("10","平台入驻费"),
    PURCH_SERVICE_FEE("11", "成交服务费"),
    USER_LEVEL_ANNUAL_FEE("12", "用户等级年费"),
    PENALTY_FOR_lATE_DELIVERY("13","延期交货处罚金"),
    MAERGIN("14","保证金");


    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    PayFeeType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


    public String getCode() {
        return code;
    }

    /**
     * Example: "12" yields USER_LEVEL_ANNUAL_FEE, while null or "15" yields null.
     */
    public static PayFeeType getInstance(String code) {
        for (PayFeeType o : PayFeeType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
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
