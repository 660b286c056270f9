/*
 * Stores bank order validity periods in minutes as strings: 30 for personal online banking and
 * 2880, which is 48 hours, for enterprise online banking. Readers get the number through getCode
 * or getCodeAsString and have to parse it.
 */
package com.zenronix.pfscext.enums;

/**
 * @description：询价管理银行订单有效期枚举
 */
public enum InquiryExpireTime implements BaseEnums {
    B2CEXPIRETIME("30","个人网银订单有效期（单位分钟）"),
    B2BEXPIRETIME("2880","企业网银订单有效期（单位分钟）");

    /**
     * groupName has no value, so getGroupName returns null.
     */
    private String groupName;

    private String code;

    private String codeDescr;


    InquiryExpireTime(String code, String codeDescr) {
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

    /**
     * getInstance("30") returns B2CEXPIRETIME and getInstance("2880") returns B2BEXPIRETIME. Any
     * other text, such as "48", returns null.
     */
    public static InquiryExpireTime getInstance(String code) {
        for (InquiryExpireTime instance: InquiryExpireTime.values()) {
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
