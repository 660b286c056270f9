/*
 * Lists sales-order statuses by two-digit string code and label, grouped as
 * D_SALE_ORDER_INFO_ORDER_STATUS. getInstance resolves a code to its constant, and desc resolves
 * it straight to its label.
 */
package com.zenronix.pfscext.enums;

public enum OrderStatus implements BaseEnums {
    NO_APPLY("00", "未挂起"),
    APPLIED("01", "已提交"),
    SEND_BILL("02", "已开票"),
    RECEIVE_BILL("03", "已收票"),
    REFUNDING("07", "退货中"),
    AFTER_SALE("08", "售后中"),
    SENDING("96", "发起中"),
    AUTO_HANG_UP("97", "驳回自动挂起"),
    HANGING("98", "手动挂起"),
    /**
     * Constants are declared in ascending code order from 00 to 99, so ordinal order matches code
     * order.
     */
    INVALID("99", "作废"),
    ;


    private String groupName = "D_SALE_ORDER_INFO_ORDER_STATUS";
    private String code;
    private String codeDescr;

    OrderStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public static OrderStatus getInstance(String code) {
        for (OrderStatus o : OrderStatus.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getInstance but returns the label, so desc("97") yields the
     * AUTO_HANG_UP label, and an unknown or null code yields null.
     */
    public static String desc(String code) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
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
        return code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
