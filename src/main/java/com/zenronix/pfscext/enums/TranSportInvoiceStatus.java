/*
 * Approval statuses coded "1" to "4" under the D_SALE_ORDER_INFO_ORDER_STATUS group name, each
 * with a Chinese description.
 */
package com.zenronix.pfscext.enums;

public enum TranSportInvoiceStatus implements BaseEnums {

    NO_APPLY("1","待提交"),
    APPLIED ("2", "审批中"),
    SEND_BILL("3","审批通过"),
    RECEIVE_BILL("4","审批不通过");

    private String groupName = "D_SALE_ORDER_INFO_ORDER_STATUS";
    private String code;
    private String codeDescr;

    TranSportInvoiceStatus(String code,String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode(){
        return code;
    }

    /**
     * Exact string match, so inputs must not be padded: "01" finds nothing and returns null, and
     * so does null.
     */
    public static TranSportInvoiceStatus getInstance(String code){
        for(TranSportInvoiceStatus o : TranSportInvoiceStatus.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }


    @Override
    public String getGroupName() {
        return this.groupName;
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
