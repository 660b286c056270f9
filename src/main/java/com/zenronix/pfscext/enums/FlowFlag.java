/*
 * Classifies payment flows with two-digit string codes. The flows include order, invoice-notice
 * and invoice-application payments and refunds, return-goods refunds, ERP payments and
 * bill-settlement-centre orders. UNKNOWN, code 99, labels an unclassified payable type.
 * getInstance maps a code to a constant, and desc maps it to the label.
 */
package com.zenronix.pfscext.enums;

public enum FlowFlag implements BaseEnums {
    /**
     * 订单付款
     */
    ORDER_PAY("00", "订单付款"),
    /**
     * 订单退款
     */
    ORDER_REIMBURSE("01", "订单退款"),
    /**
     * 开票通知单付款
     */
    PAYABLE_PAY("02", "开票通知单付款"),

    /**
     * 退货退款
     */
    RETURN_GOODS_REFUND("03", "退货退款"),

    /**
     * 开票申请单付款
     */
    BILL_APPLICATION_PAY("04", "开票申请单付款"),

    /**
     * 开票申请单退款
     */
    BILL_APPLICATION_REFUND("05", "开票申请单退款"),

    /**
     * 开票通知单退款
     */
    PAYABLE_REIMBURSE("06", "开票通知单退款"),

    /**
     * ERP付款
     */
    ERP_PAY("07", "ERP付款"),

    /**
     * 票据结算中心订单付款
     */
    BILL_SYS_PAY("08", "票据结算中心订单付款"),

    /**
     * 票据结算中心订单退款
     */
    BILL_SYS_REFUND("09", "票据结算中心订单退款"),

    /**
     * 订单付款
     */
    CNERP_PAY("10", "订单付款"),

    /**
     * 订单退款
     */
    CNERP_REFUND("11", "订单退款"),

    /**
     * 未知应付类型
     */
    UNKNOWN("99", "未知应付类型"),
    ;

    private String groupName;
    private String code;
    private String codeDescr;

    FlowFlag(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.FlowFlag
     */
    public static FlowFlag getInstance(String code) {
        // Linear scan that returns null rather than UNKNOWN when nothing matches. Callers that
        // want a fallback must substitute UNKNOWN themselves.
        for (FlowFlag o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        // Explicit null guard. The loop would also end at null for a null argument, because the
        // constant's code is the receiver of equals.
        if(code == null) {
            return null;
        }
        // For example, desc("10") returns 订单付款, the same label as code "00". A label alone
        // therefore does not identify the flag, so persist the code instead.
        for (FlowFlag o : values()) {
            if (o.getCode().equals(code)) {
                return o.getDescr();
            }
        }
        return null;
    }

    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }

}
