/*
 * Maps the two codes 00 and 01 to a start constant and a finish constant, each with a description,
 * and looks constants up by code.
 */
package com.zenronix.pfscext.enums;

public enum AfterSaleMessageType implements BaseEnums {
    /**
     * The empty bodies make each constant an anonymous subclass, so getClass() differs from the
     * enum class.
     */
    START("00", "售后开始"){},
    FINISH("01", "售后结束"){};


    private String code;
    private String codeDescr;

    private AfterSaleMessageType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return this.code;
    }

    public String getCodeDescr() {
        return this.codeDescr;
    }

    /**
     * Returns null for null or for any code other than 00 and 01. Callers must handle that before
     * switching on the result, since a switch on null throws NullPointerException.
     */
    public static AfterSaleMessageType getInstance(String code) {
        AfterSaleMessageType[] values = values();
        AfterSaleMessageType[] types = values;
        int length = values.length;

        for(int i = 0; i < length; ++i) {
            AfterSaleMessageType _temp = types[i];
            if (_temp.getCode().equals(code)) {
                return _temp;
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
