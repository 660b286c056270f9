/*
 * Maps payment-application status codes "01" to "08" to constants that each carry a display label,
 * and getInstance turns a stored code back into its constant. Every constant reports the group
 * name "PAY_STATUS".
 */
package com.zenronix.pfscext.enums;

public enum ApplyPayStatus implements BaseEnums {
    APPLYING("01", "付款中"),
    FAILED("02", "作废"),
    PAY_CONFIRMED("03", "已确认付款"),
    SUCCESS("04", "付款失败"),
    SUCCESS_PIDNG("05", "付款成功待确认"),
    CANCEL_ORDER_STATUS("06", "取消付款"),
    APPROVING("07", "审批中"),
    PENDING_PAYMENT("08", "待付款");

    /**
     * Because this is set by an initializer and the constructor does not touch it, every constant
     * reports the same group.
     */
    private String groupName = "PAY_STATUS";
    private String code;
    private String codeDescr;

    ApplyPayStatus(String code, String codeDescr) {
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
     * Scans values() in declaration order using exact string equality. A null, an unknown code, or
     * a code written without its leading zero ("1" instead of "01") returns null instead of
     * throwing.
     */
    public static ApplyPayStatus getInstance(String code) {
        for (ApplyPayStatus o : ApplyPayStatus.values()) {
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
