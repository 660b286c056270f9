/*
 * A two-state flag coded "1" and "0" under group SUMMARY_EFFECTIVE_STATE, with lookup by code
 * string.
 */
package com.zenronix.pfscext.enums;

public enum EffectiveState implements BaseEnums {

    /**
     * 生效
     */
    TAKE_EFFECT("1", "生效"),

    /**
     * 未生效
     */
    NOT_EFFECT("0", "未生效");

    /**
     * Set by the field initializer, so both constants share the same value.
     */
    private String groupName = "SUMMARY_EFFECTIVE_STATE";

    private String code ;

    private String codeDescr ;

    EffectiveState(String code, String codeDescr) {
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

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Takes a String, so an integer must be converted first. getInstance("1") gives TAKE_EFFECT,
     * while any value other than "0" or "1", including null, gives null.
     */
    public static EffectiveState getInstance(String code){
        for(EffectiveState o: EffectiveState.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    /**
     * Same value as getCode.
     */
    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
