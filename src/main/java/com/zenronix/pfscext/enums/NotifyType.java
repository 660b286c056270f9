/*
 * Lists notification kinds by string code and label, and getInstance turns a stored code back into
 * its constant.
 */
package com.zenronix.pfscext.enums;

public enum NotifyType implements BaseEnums {
    ORDER_NOTIFY("1","订单通知"),
    ORDER_WARNING("2","订单预警"),
    OVERDUE_NOTIFY("3","账期逾期通知"),
    /**
     * The codes skip 4 and 5, so getInstance("4") returns null.
     */
    SETTLE_NOTIFY("6","结算通知");

    private String groupName;
    private String code;
    private String codeDescr;

    NotifyType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }
    @Override
    public String getGroupName() {
        return this.groupName;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }
    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return null;
    }

    /**
     * Calls equals on each constant's code, so a null argument matches nothing and yields null
     * rather than throwing.
     */
    public static NotifyType getInstance(String code){
        for(NotifyType i : values()){
            if (i.getCode().equals(code)){
                return i;
            }
        }
        return null;
    }
}
