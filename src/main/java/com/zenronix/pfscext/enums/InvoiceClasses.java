/*
 * Invoice media types, electronic ("1") and paper ("2"), grouped under INVOICE_CLASSES.
 * getInstance resolves a stored code, and the BaseEnums getters return code and label.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票证类型 枚举类
 */
public enum InvoiceClasses implements BaseEnums {
    ELECTRONIC_INVOICE("1","电子发票"),
    PAPER_INVOICE("2", "纸质发票"),
    /**
     * The semicolon after the trailing comma ends the constant list; Java accepts the comma there.
     */
    ;

    private String groupName = "INVOICE_CLASSES";
    private String code;
    private String codeDescr;

    InvoiceClasses(String code, String codeDescr) {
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
     * The codes are single characters, so "01" or null return null.
     */
    public static InvoiceClasses getInstance(String code) {
        for(InvoiceClasses instance: InvoiceClasses.values()) {
            if(instance.getCode().equals(code)) {
                return instance;
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        // Appending an empty string leaves the code, already a String, unchanged, so this returns
        // the same text as getCode.
        return code +"";
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }

}
