/*
 * Maps invoice mailing status codes to constants, each with a two-character code and a Chinese
 * label. getInstance turns a stored code back into a constant, and getCodeAsString and getDescr
 * return the same code and label as getCode and getCodeDescr.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票邮单状态
 */
public enum InvoiceMailSentStatus implements BaseEnums {
    NOT_SENT("00", "未邮寄"),
    SENT_SUCCESS("01", "邮寄完成"),
    SENT_FAIL("02", "邮寄失败"),
    PROCCESSING("11", "处理中"),
    INVALID("99", "作废");

    /**
     * No initializer or constructor sets groupName, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    InvoiceMailSentStatus(String code, String codeDescr) {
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
     * Scans values() in declaration order and returns the first exact, case-sensitive match. "1"
     * finds nothing because the codes have two characters, and null or unknown codes return null.
     */
    public static InvoiceMailSentStatus getInstance(String code) {
        for(InvoiceMailSentStatus instance: InvoiceMailSentStatus.values()) {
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
