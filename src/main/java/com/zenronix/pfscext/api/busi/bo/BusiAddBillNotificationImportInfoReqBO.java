/*
 * Wraps a list of notification import entries for the billing notification sync call; the list is
 * the only own field and is held by reference.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/***
 * 开票通知单，信息同步接口入参
 */
public class BusiAddBillNotificationImportInfoReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 2680828574144959417L;

    /**开票通知单，信息同步接口列表信息*/
    private List<BillNotificationImportInfoBO> notificationImportInfoList;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this request.
     */
    public List<BillNotificationImportInfoBO> getNotificationImportInfoList() {
        return notificationImportInfoList;
    }

    public void setNotificationImportInfoList(List<BillNotificationImportInfoBO> notificationImportInfoList) {
        this.notificationImportInfoList = notificationImportInfoList;
    }

    @Override
    public String toString() {
        // Puts the base class's text first and this class's block after it, the reverse of the
        // classes here that append super.toString() at the end.
        return super.toString() + "BusiAddBillNotificationImportInfoReqBO{" +
                "notificationImportInfoList=" + notificationImportInfoList +
                '}';
    }
}
