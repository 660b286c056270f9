/*
 * Request object naming a billing-period version, a purchase order id, an activity id and a list
 * of purchase order query requests, with hand-written accessors and no other logic.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * Accessors are written by hand rather than generated, so any new field needs its own getter and
 * setter here.
 */
public class BusiReconcilitionRepBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 9217360868534822955L;
    /**
     * 账期版本id
     */
    private String               versionNo;
    /**
     * 采购单Id
     */
    private Long                 purchaseNo;
    /**
     * The setter assigns the caller's list reference directly, so later changes to that list show
     * through this object.
     */
    private List<QueryPayPurchaseOrderInfoReqBO>  queryPayPurchaseOrderInfoReqBOs;

    /**
     * 活动ID
     */
    private Long activityId;

    public List<QueryPayPurchaseOrderInfoReqBO> getQueryPayPurchaseOrderInfoReqBOs() {
        return queryPayPurchaseOrderInfoReqBOs;
    }

    public void setQueryPayPurchaseOrderInfoReqBOs(List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs) {
        this.queryPayPurchaseOrderInfoReqBOs = queryPayPurchaseOrderInfoReqBOs;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    @Override
    public String toString() {
        // Only versionNo and purchaseNo are printed; the order list and activityId do not appear
        // in the string.
        return "BusiReconcilitionRepBO{" +
            "versionNo='" + versionNo + '\'' +
            ", purchaseNo=" + purchaseNo +
            '}';
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
