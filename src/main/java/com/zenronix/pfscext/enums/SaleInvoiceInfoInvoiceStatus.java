/*
 * Validity of a sales invoice record. SEND_BILL carries code "1", described as valid, and CANCEL
 * carries "2", described as voided. Both belong to the group "D_SALE_INVOICE_STATUS" and can be
 * resolved from a stored code.
 */
package com.zenronix.pfscext.enums;

public enum SaleInvoiceInfoInvoiceStatus implements BaseEnums {
    SEND_BILL("1", "有效"),
    CANCEL("2", "作废");

    private String groupName = "D_SALE_INVOICE_STATUS";
    private String code;
    private String codeDescr;


    SaleInvoiceInfoInvoiceStatus(String code, String codeDescr) {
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
     * Compares each constant's code with the argument as a string. "2" returns CANCEL, and null or
     * an unlisted code returns null.
     */
    public static SaleInvoiceInfoInvoiceStatus getInstance(String code) {
        for (SaleInvoiceInfoInvoiceStatus o : values()) {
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
