/*
 * Reasons for returning an invoice: wrong title, wrong invoice type, damaged face,
 * electronic-to-paper exchange, and a buyer return with refund ("01" to "05"), plus other ("99").
 * getInstance maps stored codes back to constants, and getDescr and getCodeDescr both return the
 * same description.
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 退票类型
 */

public enum ReturnType implements BaseEnums {

    RETURN_TYPE_INVOICE_NAME("01", "发票抬头有误"),
    RETURN_TYPE_INVOICE_TYPE("02", "发票类型有误"),
    RETURN_TYPE_INVOICE_POSUN("03", "票面破损"),
    RETURN_TYPE_INVOICE_EXCHANGE("04", "电子发票换纸质发票"),
    RETURN_TYPE_RETURN("05", "采购单位退货退款"),
    RETURN_TYPE_OTHER("99", "其他");

    private String groupName;
    private String code;
    private String codeDescr;

    ReturnType(String code, String codeDescr) {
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
     * Linear exact match on the code. For example, "04" yields RETURN_TYPE_INVOICE_EXCHANGE, and a
     * code outside the six listed yields null.
     */
    public static ReturnType getInstance(String code) {
        for (ReturnType o : values()) {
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
