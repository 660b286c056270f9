/*
 * A mutable holder of query criteria: version number, order status, reconciliation status, an
 * ordering string, purchase-sale type and purchaser id. Each field is null until set through its
 * getter/setter pair. Unlike PayOrderInfoVO, it does not implement Serializable.
 */
package com.zenronix.pfscext.dao.vo;

public class QueryReconcilitionOrderVO {

    private Integer versionNo;

    private String orderStatus;

    private String reconcilitionStatus;

    /**
     * Kept verbatim, and no value is restricted here.
     */
    private String orderBy;

    private String purchaseSaleType;    //采购直销类型


    /**
     * A boxed Long, null when unset, so unboxing without a check throws NullPointerException.
     */
    private Long purchaserId;

    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    public void setPurchaseSaleType(String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReconcilitionStatus() {
        return reconcilitionStatus;
    }

    public void setReconcilitionStatus(String reconcilitionStatus) {
        this.reconcilitionStatus = reconcilitionStatus;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }
}
