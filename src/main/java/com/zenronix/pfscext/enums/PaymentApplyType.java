/*
 * Payment apply types in the FSC_PAYMENT_APPLY_TYPE group, each with a two-digit code, a Chinese
 * description and an erpCode.
 */
package com.zenronix.pfscext.enums;

public enum PaymentApplyType implements BaseEnums {

    /**
     * The erpCode is a separate single-digit value, e.g. CONTRACT_GENERATE has code "01" but
     * erpCode "0", and getInstance cannot resolve it from the erpCode.
     */
    CONTRACT_GENERATE ("01", "合同生成付款申请", "0"),
    SELF_GENERATE ("02", "自制付款申请", "1");

    private String groupName = "FSC_PAYMENT_APPLY_TYPE";
    private String code;
    private String codeDescr;
    private String erpCode;

    PaymentApplyType(String code, String codeDescr,String erpCode){
        this.code = code;
        this.codeDescr = codeDescr;
        this.erpCode = erpCode;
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

    public String getErpCode() {
        return erpCode;
    }

    /**
     * Matches on code only and returns null for any unmatched or null input.
     */
    public static PaymentApplyType getInstance(String code){
        for(PaymentApplyType o : PaymentApplyType.values()){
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
