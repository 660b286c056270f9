/*
 * Maps three transaction-type codes, 01 to 03, to constants and descriptions, and maps codes back
 * to constants through getInstance.
 */
package com.zenronix.pfscext.enums;

public enum  AdvanceReceiveTransactionType implements BaseEnums{
    /**
     * The empty bodies make each constant an anonymous subclass, so getClass() is not
     * AdvanceReceiveTransactionType.class.
     */
    BANK_PUSH_RECEIVE("01", "自动收款"){},
    MANUAL_RECEIVE("02", "手工收款"){},
    BATCH_RECEIVE("03", "批量导入"){};

    private String code;
    private String codeDescr;

    private AdvanceReceiveTransactionType(String code, String codeDescr) {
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
     * Walks the copy returned by values() in order. Codes outside 01 to 03, and null, return null.
     */
    public static AdvanceReceiveTransactionType getInstance(String code) {
        AdvanceReceiveTransactionType[] values = values();
        AdvanceReceiveTransactionType[] types = values;
        int length = values.length;

        for(int i = 0; i < length; ++i) {
            AdvanceReceiveTransactionType _temp = types[i];
            if (_temp.getCode().equals(code)) {
                return _temp;
            }
        }

        return null;
    }

    /**
     * No group name is defined for this enum, so this returns null.
     */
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
