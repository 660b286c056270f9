/*
 * Bundles a notification number, the detail ids that belong to it and the list of ERP entries to
 * push into one request object for an ERP call. The lists are kept by reference and returned as
 * they are, so changes made through a getter's list show up in the object, its equality and its
 * hash. Equality, hashing and text cover all three fields in declaration order.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 传ERP专用入参适配
 */
public class BusiPushErpYfReqBO implements Serializable {
    /**
     * Serialization version; keeping it fixed lets instances written earlier be read back.
     */
    private static final long serialVersionUID = 2645457254450963028L;
    /**
     * 申请单号
     */
    private String notificationNo;

    /**
     * 申请单对应明细id
     */
    private List<Long> inspectionIdList;

    /**
     * ERP参数
     */
    private List<BusiNotificationPushErpInfoBO> yfList;

    public String getNotificationNo() {
        return notificationNo;
    }

    /**
     * Returns the stored list itself, not a copy; callers that modify it also change this object's
     * hashCode.
     */
    public List<Long> getInspectionIdList() {
        return inspectionIdList;
    }

    public List<BusiNotificationPushErpInfoBO> getYfList() {
        return yfList;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * Stores the caller's list reference, so a later change to that list is seen here too.
     */
    public void setInspectionIdList(List<Long> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    public void setYfList(List<BusiNotificationPushErpInfoBO> yfList) {
        this.yfList = yfList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPushErpYfReqBO)) return false;
        final BusiPushErpYfReqBO other = (BusiPushErpYfReqBO) o;
        // The reverse canEqual check keeps equality symmetric if a subclass narrows what it
        // accepts.
        if (!other.canEqual(this)) return false;
        final Object this$notificationNo = this.getNotificationNo();
        final Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
            return false;
        final Object this$inspectionIdList = this.getInspectionIdList();
        final Object other$inspectionIdList = other.getInspectionIdList();
        // List equality is order-sensitive: ids [1, 2] and [2, 1] make two requests unequal.
        if (this$inspectionIdList == null ? other$inspectionIdList != null : !this$inspectionIdList.equals(other$inspectionIdList))
            return false;
        final Object this$yfList = this.getYfList();
        final Object other$yfList = other.getYfList();
        // ERP entries compare element by element through that element type's own equals.
        if (this$yfList == null ? other$yfList != null : !this$yfList.equals(other$yfList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushErpYfReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $notificationNo = this.getNotificationNo();
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        final Object $inspectionIdList = this.getInspectionIdList();
        result = result * PRIME + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        final Object $yfList = this.getYfList();
        // With all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642; a list that
        // changes after the object is put in a hash set leaves the object under its old hash.
        result = result * PRIME + ($yfList == null ? 43 : $yfList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPushErpYfReqBO(notificationNo=" + this.getNotificationNo() + ", inspectionIdList=" + this.getInspectionIdList() + ", yfList=" + this.getYfList() + ")";
    }
}
