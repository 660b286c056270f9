/*
 * Defines the reasons an invoice may be returned, each with a two-digit string code and a
 * description under the group name DZCS_INVOICE_RETURN_TYPE; getInstance finds the constant for a
 * stored code.
 */
package com.zenronix.pfscext.enums;

/**
 * @Classname DzcsInvoiceReturnType
 * @Description 电子超市发票退回
 **/
public enum DzcsInvoiceReturnType implements BaseEnums {

    INVOICE_NAME_WRONG("01", "发票抬头有误"), INVOICE_TYPE_WRONG("02", "发票类型有误"),
    BROKEN("03", "票面破损"), ELECTRONIC_2_PAPER("04", "电子发票换纸质发票"), REFUND("05", "退货退款");

    DzcsInvoiceReturnType(String code, String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }
    /** 分组名 */
    private String groupName = "DZCS_INVOICE_RETURN_TYPE";
    /**
     * 代码
     */
    private String code;

    /**
     * 描述
     */
    private String codeDescr;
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

    public String getCode(){
        return code;
    }

    /**
     * Uses an exact string match, so padding matters: "05" returns REFUND, but "5" matches nothing
     * and yields null, as does a null argument.
     */
    public  static DzcsInvoiceReturnType getInstance(String code){
        for (DzcsInvoiceReturnType o : DzcsInvoiceReturnType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }
}
