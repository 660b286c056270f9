/*
 * Marks whether receipt of an invoice is forced: "1" means forced and "0" means not forced.
 * getCode and getCodeDescr read the values set by the constructor, and getInstance maps a stored
 * code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum InvoiceIsForceSign implements BaseEnums {

    IS_FORCE_SIGN("1", "强制签收"),

    NOT_FORCE_SIGN("0", "非强制签收");

    private String groupName;
    private String code;
    private String codeDescr;

    InvoiceIsForceSign(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.InvoiceIsForceSign
     */
    public static InvoiceIsForceSign getInstance(String code) {
        // Exact string comparison, so null or an unmatched code such as "2" returns null.
        for (InvoiceIsForceSign o : values()) {
            if (o.getCode().equals(code)) {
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
        return null;
    }
}
