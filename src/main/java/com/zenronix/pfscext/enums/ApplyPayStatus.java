/*
 * Gives each payment-application state a string code and a Chinese label in the PAY_STATUS group.
 * getInstance resolves a stored code to its constant, and desc resolves it straight to the label,
 * so callers that only need display text skip the constant.
 */
package com.zenronix.pfscext.enums;

public enum ApplyPayStatus implements BaseEnums {
    //付款申请单状态
    /**
     * 01    付款中
     */
    APPLYING("01", "付款中"),


    /**
     * 02    作废
     */
    FAILED("02", "作废"),

    /**
     * 03    已确认付款
     */
    PAY_CONFIRMED("03", "已确认付款"),


    /**
     * 04    付款失败
     */
    SUCCESS("04", "付款失败"),


    /**
     * 05    付款成功待确认
     */
    SUCCESS_PIDNG("05", "付款成功待确认"),


    /**
     * 06    付款申请处理中
     */
    PIDNG_DEALING("06", "付款申请处理中"),

    /**
     * 99    核销失败
     */
    PAY_FAILED("99", "核销失败"),
    CANCEL_ORDER_STATUS("06", "取消付款"),
    APPROVING("07", "审批中"),
    PENDING_PAYMENT("08", "待付款")
    ;

    private String groupName = "PAY_STATUS";
    private String code;
    private String codeDescr;

    ApplyPayStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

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
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.ApplyPayStatus
     */
    public static ApplyPayStatus getInstance(String code) {
        // Returns the first constant in declaration order whose code equals the argument. Null or
        // unmatched input yields null, so callers must handle the miss.
        for (ApplyPayStatus o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        // Same scan as getInstance, but it returns the label directly. For example, desc("03")
        // gives 已确认付款. An unknown code gives null, not a placeholder text.
        for (ApplyPayStatus o : values()) {
            if (o.getCode().equals(code)) {
                return o.getDescr();
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        // Gives the same text as getCode. The code is already a String, so String.valueOf adds no
        // conversion.
        return String.valueOf(this.code);
    }

    public String getDescr() {
        return codeDescr;
    }
}
