/*
 * Maps liquidated-damages status codes "1" to "4" to labelled constants, and getInstance resolves
 * a stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum LiquidatedDamagesStatus implements BaseEnums{
    GENERATED("1","已产生"),
    TO_BE_PROCESSED("2","待处理"),
    TO_BE_PAID("3","待支付"),
    /**
     * Codes "1" to "3" carry the same labels as LiquidatedStatus, which has no "4".
     */
    TO_BE_RETURN("4","已驳回");

    /**
     * This enum declares no groupName field, and getGroupName returns the literal null.
     */
    private String code;
    private String codeDescr;

    LiquidatedDamagesStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }


    /**
     * Example: "4" yields TO_BE_RETURN, while "0", "5" or null yields null.
     */
    public static LiquidatedDamagesStatus getInstance(String code) {
        for (LiquidatedDamagesStatus o : LiquidatedDamagesStatus.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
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
