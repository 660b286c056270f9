/*
 * Labels the business behind a bill operation with string codes and a fixed group name. The
 * businesses are invoice application, invoice notification, payment, and monthly or yearly
 * transaction service fees. instance resolves a stored code to a constant.
 */
package com.zenronix.pfscext.enums;

public enum FscBillBusiType implements BaseEnums {
    BILL_APPLY("1", "开票申请"),

    BILL_NOTIFICATION("2", "开票通知"),

    PAY("3", "付款"),

    FEE_SERVICE_MONTH("3", "月度成交服务费"),

    FEE_SERVICE_YEAR("4", "年度成交服务费"),
    ;
    private final String code;
    private final String desc;


    FscBillBusiType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan in declaration order that returns the first constant whose code equals the
     * argument. Null and unmatched input return null.
     */
    public static FscBillBusiType instance(String code) {
        for (FscBillBusiType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_BILL_BUSI_TYPE";
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
