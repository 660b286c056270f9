/*
 * Maps liquidation status codes "1" to "3" to labelled constants, and getInstance resolves a
 * stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum LiquidatedStatus implements BaseEnums {
    GENERATED("1","已产生"),
    PENDING("2","待处理"),
    UNPAID("3","待支付");

    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    LiquidatedStatus(String code, String codeDescr) {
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
     * Does a linear scan by exact equality. "4" returns null here, even though
     * LiquidatedDamagesStatus defines that code.
     */
    public static LiquidatedStatus getInstance(String code) {
        for (LiquidatedStatus o : LiquidatedStatus.values()) {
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
