/*
 * Identifies the channel an order came from by String code "1" to "6". getInstance and desc turn a
 * stored code into the constant or its label.
 */
package com.zenronix.pfscext.enums;

/**
 * 订单来源
 */
public enum OrderSource implements BaseEnums {

    ELECTRIC_AREA("1", "电力专区"),

    ELECTRIC_MARKET("2", "电子超市"),

    CONSULT_PRICE_FRAME("3", "询比价框架协议"),

    CONSULT_PRICE("4", "询比价"),

    COAL_AREA("5", "煤炭专区"),

    PRICE_FRAME("6", "框架协议");

    /**
     * This instance field has a fixed initializer, so every constant reports "ORDER_SOURCE" as its
     * group.
     */
    private String groupName = "ORDER_SOURCE";

    private String code;

    private String codeDescr;

    OrderSource(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Uses an exact-match scan: "4" returns CONSULT_PRICE, while null or "7" returns null.
     */
    public static OrderSource getInstance(final String code) {
        for (OrderSource o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Reads the label through getDescr, the BaseEnums override, because this enum has no getDesc.
     */
    public static String desc(final String code) {
        for (OrderSource o : values()) {
            if (o.getCode().equals(code)) {
                return o.getDescr();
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
