/*
 * Holds one amount threshold as text. Its label says amounts above the threshold default to
 * enterprise online banking and all others to personal online banking. Callers read the number
 * through getCode as a String and must parse it to compare amounts.
 */
package com.zenronix.pfscext.enums;

/**
 * @description：询价管理临界值设置枚举
 */
public enum InquiryCriticalValue implements BaseEnums {

    /**
     * The code is the decimal string "2666.7", and getInstance matches it only verbatim, so
     * "2666.70" returns null.
     */
    CRITICAL_MONEY("2666.7","大于该值默认使用企业网银，否则默认使用个人网银");

    /**
     * groupName is not set, so getGroupName returns null.
     */
    private String groupName;

    private String code;

    private String codeDescr;


    InquiryCriticalValue(String code,String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public static InquiryCriticalValue getInstance(String code) {
        for (InquiryCriticalValue instance: InquiryCriticalValue.values()) {
            if(instance.getCode().equals(code)) {
                return instance;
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
