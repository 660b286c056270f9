/*
 * Maps processing-status codes 00 to 02 to constants and descriptions, with getInstance for the
 * reverse lookup and the BaseEnums accessors.
 */
package com.zenronix.pfscext.enums;

public enum  AfterSaleProcessStatus implements BaseEnums {
    /**
     * The empty bodies make each constant an anonymous subclass, so compare types with
     * getDeclaringClass() rather than getClass().
     */
    NO_PROCESS("00", "未处理"){},
    PROCESSED("01", "已处理" ){},
    PROCESS_FAILED("02", "处理失败"){};

    private String code;
    private String codeDescr;

    AfterSaleProcessStatus(String code, String codeDescr) {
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
     * Matches with String.equals on each constant's code, so a padded " 01" or null finds nothing
     * and returns null.
     */
    public static AfterSaleProcessStatus getInstance(String code) {
        AfterSaleProcessStatus[] values = values();
        AfterSaleProcessStatus[] statuses = values;
        int length = values.length;

        for(int i = 0; i < length; ++i) {
            AfterSaleProcessStatus _temp = statuses[i];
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
