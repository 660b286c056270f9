/*
 * Paged request whose query keys are an entry application number and a notification code. Both
 * keys stay null until set and sit alongside whatever the paging base class carries.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class EntryInvoiceInfoRepBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 9217360868534822955L;
    //入账申请单单号
    private String applyNo;

    //通知单编码
    private String notificationNo;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * Prints only the two keys declared here, because no inherited paging fields are included.
     */
    @Override
    public String toString() {
        return "EntryInvoiceInfoRepBO [applyNo=" + applyNo + ",notificationNo" + notificationNo + "]";
    }
}
