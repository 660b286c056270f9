/*
 * Lists the invoice notification statuses. Each one pairs a short numeric string code with a
 * Chinese label, and getInstance maps stored codes back to constants. All constants share the
 * group name NOTIFICATION_STATUS. getCodeAsString and getDescr expose the code and the label
 * through BaseEnums.
 */
package com.zenronix.pfscext.enums;

public enum NotificationInvoiceStatus implements BaseEnums {
    NO_SUBMITED("00","未提交"),
    SUBMITED("01","待开票"),
    HAS_MAKE("02","待收票"),
    RECEIVED("03","已收票"),
    REJECT("97","开票驳回"),
    RETURN_BACK("04","已退票"),
    SUBMITED_FAIL("05","提交失败"),
    SUBMITED_BACKING("06","退票中"),
    SIGNED_IN("07","已签收"),
    AUDIT_REJECTION("08","审核不通过"),
    /**
     * UNCONFIRM reuses code 07 from SIGNED_IN, so getInstance("07") returns SIGNED_IN, the one
     * declared first.
     */
    UNCONFIRM("07","待确认"),
    HANGING("98","挂起"),
    HAS_CANCEL("99","已取消"),
    HAS_DELDTE("100","已删除"),
    CANCELING("96","取消申请中");
    private String groupName = "NOTIFICATION_STATUS";
    private  String code;
    private String codeDescr;

    NotificationInvoiceStatus(String code, String codeDescr){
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
     * Scans in declaration order and calls equals on each constant's code, so a null or unknown
     * code matches nothing and returns null without throwing.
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
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
