/*
 * Two-value pay status for purchase orders, coded "00" and "01" and grouped under
 * "d_pay_purchase_order_info_pay_status". getInstance resolves a stored code to its constant.
 */
package com.zenronix.pfscext.enums;

public enum PurchasePayStatus implements BaseEnums {

	NO_APPLY("00", "待付款"),
    SEND_BILL("01", "已付款");



    private String groupName = "d_pay_purchase_order_info_pay_status";
    private String code;
    private String codeDescr;



    private PurchasePayStatus(String code,String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching is exact string equality, so "0" or "1" do not match the two-digit codes and return
     * null, as do null and unknown codes.
     */
    public static PurchasePayStatus getInstance(String code) {
        for(PurchasePayStatus o : PurchasePayStatus.values()) {
            if(o.getCode().equals(code)) {
                return o;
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
        return code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
