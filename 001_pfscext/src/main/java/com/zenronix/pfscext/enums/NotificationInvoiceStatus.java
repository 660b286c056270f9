/*
 * Maps two-character notification invoice status codes, stored as strings, to constants that carry
 * a Chinese description, all in the NOTIFICATION_STATUS group. getInstance turns a stored code
 * back into its constant.
 */
package com.zenronix.pfscext.enums;

public enum NotificationInvoiceStatus implements BaseEnums{

    NO_SUBMITED("00","未提交"),
    SUBMITED("01","已提交"),
    HAS_MAKE("02","已开票"),
    RECEIVED("03","已收票"),
    RETURN_BACK("04","已退票"),
    SUBMITED_FAIL("05","提交失败"),
    SUBMITED_BACKING("06","退票中"),
    HANGING("98","挂起"),
    HAS_CANCEL("99","已取消"),
    /**
     * Declaration order is not code order: 98 and 99 come before 07 and 08, so ordinal() and
     * values() order cannot be used to sort by code.
     */
    SIGNED_IN("07","已签收"),
    AUDIT_REJECTION("08","审核不通过");
    private String groupName = "NOTIFICATION_STATUS";
    private String code;
    private String codeDescr;

    NotificationInvoiceStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }
    public String getCode(){
        return code;
    }

    public String getCodeDescr(){
        return codeDescr;
    }

    /**
     * Linear scan by exact string match; an unknown or null code returns null, since equals(null)
     * is false.
     */
    public static NotificationInvoiceStatus getInstance(String code){
        for(NotificationInvoiceStatus o : NotificationInvoiceStatus.values()){
            if(o.getCode().equals(code)){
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
