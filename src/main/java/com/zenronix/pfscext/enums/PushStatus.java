/*
 * Tracks the push state of a record, from not pushed through pushing to success, failure or
 * partial push, keyed by single-digit codes 0 to 4.
 */
package com.zenronix.pfscext.enums;

public enum PushStatus implements BaseEnums {
    NOT_PUSH("0","未推送"),
    PUSHING("1","推送中"),
    PUSH_SUCCESS("2","推送成功"),
    PUSH_FAIL("3","推送失败"),
    PARTIAL_PUSH("4","部分推送")
    ;
    private String groupName;
    private String code;
    private String codeDescr;

    PushStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


    /**
     * Scans in declaration order and compares code strings exactly, returning null when none
     * matches, including for a null argument.
     */
    public static PushStatus getInstance(String code){
        for (PushStatus o : values()){
            if (o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }
    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getCodeAsString() {
        return null;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
