/*
 * Maps adjustment-type codes "1" and "2" to labelled constants, and getInstance resolves a stored
 * code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum AdjustType implements BaseEnums {

    LIQUIDATED("1", "订单违约罚款"),
    OTHERS("2", "其他调整");

    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    AdjustType(String code, String codeDescr) {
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
     * Only "1" and "2" match. Any other string, or null, yields null, so callers must handle a
     * missing type.
     */
    public static AdjustType getInstance(String code) {
        for (AdjustType o : AdjustType.values()) {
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
