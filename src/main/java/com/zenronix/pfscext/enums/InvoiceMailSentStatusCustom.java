/*
 * Mailing filter and progress values keyed by lowercase word codes rather than digits: new, old,
 * all, proccess and done, each with a Chinese label. getInstance maps a code string back to its
 * constant.
 */
package com.zenronix.pfscext.enums;

public enum InvoiceMailSentStatusCustom implements BaseEnums {
    /**
     * ALL's label covers both NEW and OLD, but it is a separate constant with its own code "all".
     */
    NEW("new", "未邮寄"),OLD("old","未成功邮寄"),ALL("all","未邮寄和未成功邮寄"),
    PROCCESS("proccess","处理中"),DONE("done","邮寄完成");

    private String groupName;
    private String code;
    private String codeDescr;

    InvoiceMailSentStatusCustom(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * String.equals is case-sensitive, so "NEW" or "Done" return null. Only the code exactly as
     * declared matches, e.g. "proccess" for PROCCESS.
     */
    public static InvoiceMailSentStatusCustom getInstance(String code) {
        for (InvoiceMailSentStatusCustom item : values()) {
            if (item.getCode().equals(code)) {
                return item;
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
