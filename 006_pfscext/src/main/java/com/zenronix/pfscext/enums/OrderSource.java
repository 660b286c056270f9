/*
 * Maps the string order-source codes to fixed constants with descriptions, and back again through
 * a lookup by code.
 */
package com.zenronix.pfscext.enums;

public enum OrderSource implements BaseEnums {
    ELECTRIC_AREA("2", "电力专区"),
    ELECTRIC_MARKET("1", "电子超市"),
    CONSULT_PRICE_FRAME("3", "询比价框架协议"),
    CONSULT_PRICE("4", "询比价"),
    COAL_AREA("5", "煤炭专区"),
    PRICE_FRAME("6", "框架协议");
    /**
     * Same group name on every constant, reported through getGroupName.
     */
    private String groupName = "ORDER_SOURCE";
    /**
     * 索引
     */
    private String code;
    /**
     * 描述
     */
    private String codeDescr;

    OrderSource(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }
    /**
     * Scans values() in declaration order and returns the first exact string match, so
     * getInstance("3") gives CONSULT_PRICE_FRAME, while an unknown code, a padded one like " 3",
     * or null gives null.
     */
    public static OrderSource getInstance(String code) {
        for (OrderSource o : OrderSource.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
