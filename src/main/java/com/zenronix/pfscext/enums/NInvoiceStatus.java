/*
 * Five invoice states coded "1" to "5". The first four codes and labels match FscBillStatus, and
 * "5" adds a billing-in-progress state. getInstance maps a code string to its constant or to null.
 */
package com.zenronix.pfscext.enums;

public enum NInvoiceStatus implements BaseEnums {


    /**
     * 未开票
     */
    NOT_MAKE("1","未开票"),
    /**
     * 已录入
     */
    ENTERED("2","已录入"),
    /**
     * 已开票
     */
    HAS_MAKE("3","已开票"),

    /**
     * 已收票
     */
    RECEIVED("4", "已收票"),

    /**
     * 开票中
     */
    BILLING("5","开票中");


    private String groupName;
    private String code;
    private String codeDescr;

    NInvoiceStatus(String code, String codeDescr) {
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
     * A code outside "1" to "5", or null, returns null; "5" yields BILLING.
     */
    public static NInvoiceStatus getInstance(String code){
        for(NInvoiceStatus o: NInvoiceStatus.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    /**
     * Same value as getCode.
     */
    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
