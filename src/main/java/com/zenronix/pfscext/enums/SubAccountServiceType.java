/*
 * Sub-account business types with Integer codes. Purchaser-account types are 10 and 21 to 26,
 * seller-account types are 30 to 32 and 99, and the supplier-account type is 44. getInstance
 * resolves a code with equals, and convert resolves it by numeric difference after a null check.
 * getCodeAsString renders the number as text, so 23 becomes "23".
 */
package com.zenronix.pfscext.enums;

/**
 * 子账户业务类型
 */
public enum SubAccountServiceType implements BaseEnums {

    /** 采购单位账户 */
    DEFAULT(10, "采购单位账户"),
    FOR_SETTLE(21, "待结算款项"),
    BILL_FUND(22, "票据资金"),
    BANK_BUSINESS(23, "银行往来款项"),
    PAY_TAX(24, "应缴税费"),
    PROFIT(25, "利润"),
    PAYABLE(26, "应付款项"),

    /** 销售单位账户 */
    DISTRIBUTE_BUSINESS(30, "配送业务货款"),
    PLATFORM_FEE(31, "平台使用费"),
    SERVICE_FEE(32, "成交服务费"),
    SPECIAL(99, "初始化款项"),
	
    /** 供应商账户 */	
    RECHARGE_FEE(44, "充值款项"),
	;

    private String groupName;

    private Integer code;

    private String codeDescr;

    SubAccountServiceType() {

    }

    /**
     * Every constant is built with this constructor, so each one gets the group "SERVICE_TYPE".
     */
    SubAccountServiceType(Integer code, String codeDescr) {
        this.groupName = "SERVICE_TYPE";
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public Integer getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Integer.equals compares values, so getInstance(21) returns FOR_SETTLE. A null argument makes
     * every comparison false and yields null.
     */
    public static SubAccountServiceType getInstance(Integer code) {
        for (SubAccountServiceType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }


    /**
     * The null check must come first, because the subtraction unboxes code and would throw
     * NullPointerException on null. For example, convert(32) computes 32 - 32 == 0 and returns
     * SERVICE_FEE.
     */
    public static SubAccountServiceType convert(Integer code) {
        if (code == null) {
            return null;
        }
        for (SubAccountServiceType o : values()) {
            if (o.getCode() - code == 0) {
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
        return String.valueOf(code);
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
