/*
 * Maps notification-invoice status codes to labelled constants in the group "NOTIFICATION_STATUS",
 * and getInstance converts a stored code back to its constant. getCodeDescr and getDescr both
 * return the same label.
 */
package com.zenronix.pfscext.enums;

public enum NotificationInvoiceStatus implements BaseEnums {
    NO_SUBMITED("00", "未提交"),
    SUBMITED("01", "已提交"),
    HAS_MAKE("02", "已开票"),
    RECEIVED("03", "已收票"),
    RETURN_BACK("04", "已退票"),
    SUBMITED_FAIL("05","提交失败"),
    SUBMITED_BACKING("06","退票中"),
    UNCONFIRM("07","待确认"),
    /**
     * The codes jump from "07" to "98" and "99", so any code in between, such as "50", resolves to
     * null.
     */
    HANGING("98","挂起"),
    HAS_CANCEL("99", "已取消");

    private String groupName = "NOTIFICATION_STATUS";
    private String code;
    private String codeDescr;

    NotificationInvoiceStatus(String code, String codeDescr) {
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
     * The comparison is exact and case-sensitive. "5" does not match SUBMITED_FAIL; only "05"
     * does. A null argument returns null.
     */
    public static NotificationInvoiceStatus getInstance(String code) {
        for (NotificationInvoiceStatus o : NotificationInvoiceStatus.values()) {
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
