/*
 * Lists how far a sales order has been paid, from unpaid through partly paid to paid, under the
 * group REC_TYPE with codes 00 to 02.
 */
package com.zenronix.pfscext.enums;

public enum SaleOrderPayStatus implements BaseEnums {
    PENDING("00","未付款"),
    PAYING("01","部分付款"),
    SUCCESS("02","已付款");
    private String groupName = "REC_TYPE";
    private String code;
    private String codeDescr;

    SaleOrderPayStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Resolves a stored code to its constant, or to null when no code is equal, null input
     * included.
     */
    public static SaleOrderPayStatus getInstance(String code){
        for (SaleOrderPayStatus o : SaleOrderPayStatus.values()){
            if (o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    /**
     * Acts like getInstance(code).getDescr() but also handles unknown codes: desc("01") gives the
     * PAYING label, and desc("09") gives null.
     */
    public static String desc(String code) {
        for (SaleOrderPayStatus orderStatus : SaleOrderPayStatus.values()) {
            if (orderStatus.getCode().equals(code)) {
                return orderStatus.getDescr();
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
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
