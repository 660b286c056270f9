/*
 * Maps each invoice kind to an integer code, a Chinese label and a separate ERP code string. Two
 * static lookups scan values() linearly, one by each key, and return null when nothing matches.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票类型
 */
public enum InvoiceType implements BaseEnums {

    /**
     * 普通发票
     */
    NORMAL(1,"普通发票","01"),
    /**
     * 增值税专票
     */
    SPECIAL(2,"增值税专票","00"),
    /**
     * 电子发票
     */
    ElECTRONIC(3,"电子发票","02");

    private String groupName;

    private Integer code;

    private String codeDescr;

    /**
     * A second key, distinct from code; getInstance(String) matches on it, not on getCodeAsString.
     */
    private String erpCode;

    public String getErpCode() {
        return erpCode;
    }

    InvoiceType(Integer code, String codeDescr, String erpCode) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.erpCode = erpCode;
    }

    @Override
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
     * Compares with Integer.equals, so boxed values match by value, and a null argument matches
     * nothing and returns null.
     */
    public static InvoiceType getInstance(Integer code){
        for(InvoiceType o: InvoiceType.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }
    /**
     * Matches erpCode, not the decimal code: getInstance("1") returns null, because no constant
     * has erpCode "1". A bare null literal will not compile here, since both overloads accept it.
     */
    public static InvoiceType getInstance(String erpCode){
        for(InvoiceType o: InvoiceType.values()){
            if(o.getErpCode().equals(erpCode)){
                return o;
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        // String concatenation turns code 2 into "2".
        return ""+code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
