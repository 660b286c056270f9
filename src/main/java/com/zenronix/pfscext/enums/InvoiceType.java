/*
 * Lists invoice types with an Integer code, a Chinese label and, for the two VAT types only, an
 * ERP code string. There are two lookups: getInstance(Integer) matches the numeric code and
 * getInstance(String) matches the ERP code, so the argument's static type picks which field is
 * searched. desc gives the label for a numeric code.
 */
package com.zenronix.pfscext.enums;

public enum InvoiceType implements BaseEnums {
    NORMAL(1, "增值税普通发票", "01"),
    SPECIAL(2, "增值税专用发票", "00"),
    NORMAL_ELC(3, "普通电子发票"),
    SPECIAL_NORMAL(4, "增值税专用发票(含普票)"),
    ;

    private String groupName;
    private Integer code;
    private String codeDescr;
    private String erpCode;

    /**
     * The two-argument form leaves erpCode null. NORMAL_ELC and SPECIAL_NORMAL use it.
     */
    InvoiceType(Integer code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    /**
     * Delegates to the two-argument constructor, then adds the ERP code.
     */
    InvoiceType(Integer code, String codeDescr, String erpCode) {
        this(code, codeDescr);
        this.erpCode = erpCode;
    }

    public String getErpCode() {
        return erpCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.InvoiceType
     */
    public static InvoiceType getInstance(Integer code) {
        for (InvoiceType o : values()) {
            // Integer.equals compares values, so getInstance(2) boxes the argument and returns
            // SPECIAL, while 5 or null returns null. A bare null literal is ambiguous between the
            // two overloads and needs a cast.
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static InvoiceType getInstance(String erpCode) {
        for (InvoiceType o : values()) {
            // Skips constants without an ERP code, so only "01" (NORMAL) and "00" (SPECIAL)
            // resolve. getInstance("1") returns null because this overload never looks at the
            // numeric code.
            if (o.getErpCode() != null && o.getErpCode().equals(erpCode)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(Integer code) {
        for (InvoiceType o : values()) {
            // For example, desc(3) returns 普通电子发票, and an unknown number returns null.
            if (o.getCode().equals(code)) {
                return o.getDescr();
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        // Converts the Integer code to text, for example "2" for SPECIAL.
        return "" + code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
