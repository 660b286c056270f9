/*
 * Invoice types, each with an internal code, a Chinese description and a separate erpType string
 * exposed by getErpType. getInstance resolves the internal code.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票类型
 */
public enum NInvoiceType implements BaseEnums {

    /**
     * The internal code and erpType differ for each constant, e.g. NORMAL is "01" internally but
     * "10" as erpType, so the two values must not be swapped.
     */
    NORMAL("01", "增值税普通发票", "10"),
    SPECIAL("00", "增值税专用发票", "0"),
    ElECTRONIC("02", "电子发票", "20");

    private String groupName;
    private String code;
    private String codeDescr;
    private String erpType;

    NInvoiceType(String code, String codeDescr,String erpType) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.erpType = erpType;
    }

    public String getErpType() {
        return erpType;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }
    public String getCode(){
        return code;
    }

    public String getCodeDescr(){
        return codeDescr;
    }

    /**
     * Looks up by internal code only; an erpType value such as "10" finds nothing and returns
     * null.
     */
    public static NInvoiceType getInstance(String code){
        for(NInvoiceType o : NInvoiceType.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }

}
