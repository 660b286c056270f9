/*
 * Distinguishes tax-control invoicing ("1") from manual invoicing ("2"). getInstance resolves the
 * stored code, and getDescr gives the Chinese label.
 */
package com.zenronix.pfscext.enums;

public enum InvoiceMethod implements BaseEnums {
    TAX("1", "税控开票"),

    MANUAL("2", "手动开票"),
;

    private String groupName;
    private String code;
    private String codeDescr;

    InvoiceMethod(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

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
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.InvoiceMethod
     */
    public static InvoiceMethod getInstance(String code) {
        // Returns null when no code matches, including for a null argument.
        for (InvoiceMethod o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        // Yields the same text as getCode, for example "1" for TAX.
        return "" + code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
