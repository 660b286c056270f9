/*
 * Enumerates invoice mailing states as two-digit string codes with labels, and getInstance maps a
 * stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票寄送状态
 */
public enum InvoiceMailSentStatus implements BaseEnums {

    /**
     * Codes keep their leading zero, so looking up "02" finds PROCCESSING but "2" finds nothing.
     */
    NOT_SENT("00", "已提交"),
    SENT_SUCCESS("01", "邮寄完成"),
	PROCCESSING("02","邮寄中"),
	SENT_CANCEL("03", "已取消"), // 已取消(取消)
    SENT_FAIL("99", "废弃");

    private String groupName;
    private String code;
    private String codeDescr;

    private InvoiceMailSentStatus(String code, String codeDescr) {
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

    /**
     * Returns the same label as getDescr.
     */
    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Null or unmatched input returns null, because equals is called on the constant's own code.
     */
    public static InvoiceMailSentStatus getInstance(String code) {
        for (InvoiceMailSentStatus o : InvoiceMailSentStatus.values()) {
            if (o.getCode().equals(code)) {
                return o;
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
