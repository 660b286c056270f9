/*
 * Defines three user categories with string codes and labels, all under one shared group name.
 */
package com.zenronix.pfscext.enums;

/**
 * 用户类别
 */
public enum OrderUserType implements BaseEnums {

    OFFLINE_BOOKING("1", "内部企业"),
    CANCEL_APPLY("2", "外部个人"),
    SIGNED_IN("3", "外部企业");

    /**
     * The initializer runs for each constant, so all three report this same group name.
     */
    private String groupName = "D_BILL_APPLY_INFO_BILL_STATUS";
    private String code;
    private String codeDescr;

    OrderUserType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * This is an exact string match: "2" gives CANCEL_APPLY, and any other value, including null,
     * gives null.
     */
    public static OrderUserType getInstance(String code) {
        for (OrderUserType o : OrderUserType.values()) {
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
