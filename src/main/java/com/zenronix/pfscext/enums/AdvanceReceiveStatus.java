/*
 * Lists statuses by two-character code and description, with getInstance for lookup by code.
 * getGroupName gives null because no group name is defined here.
 */
package com.zenronix.pfscext.enums;

public enum AdvanceReceiveStatus implements BaseEnums {
    /**
     * The empty bodies make each constant an anonymous subclass, so compare types with
     * getDeclaringClass() rather than getClass().
     */
    PENDING_APPROVA("00", "待审批"){},
    NO_CONFIRM("01", "未生成收款单" ){},
    CONFIRM("02", "已生成收款单"){},
    INVALID("99", "无效"){};

    private String code;
    private String codeDescr;

    AdvanceReceiveStatus(String code, String codeDescr) {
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
     * values() returns a fresh array on each call, and both locals refer to that one copy. The
     * loop returns the first constant whose code equals the argument, or null for "03", null or
     * any other unmatched code.
     */
    public static AdvanceReceiveStatus getInstance(String code) {
        AdvanceReceiveStatus[] values = values();
        AdvanceReceiveStatus[] statuses = values;
        int length = values.length;

        for(int i = 0; i < length; ++i) {
            AdvanceReceiveStatus _temp = statuses[i];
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
