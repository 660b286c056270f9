/*
 * Carries the filters for a paged reconciliation query, and inherits the paging fields from
 * PfscExtReqPageBaseBO. Each filter is a separate nullable field with its own setter. No setter
 * checks or defaults its value, so an unset filter stays null. Two date windows are held, one on
 * order time and one on reconciliation date, and tabId is the documented selector between them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 查询实体类
 */
public class ReconciliationReqBo extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = 6851226946057290165L;

    /**
     * 充储平台单号
     */
    private String orderId;

    /**
     * 外部订单号
     */
    private String extOrderId;

    /**
     * 供应商编号
     */
    private Integer supplierNo;

    /**
     * 按单号
     */
    private String notificationNo;

    /**
     * 按下单时间起
     */
    private Date orderDateStart;

    /**
     * 按下单时间止
     */
    private Date orderDateEnd;

    /**
     * 对账状态 0：未对账  1:已对账 2：已结算 3：供应商已开票
     */
    private Integer reconciliationStatus;

    /**
     * 对账日期起
     */
    private Date reconciliationDateStart;

    /**
     * 对账日期止
     */
    private Date reconciliationrDateEnd;

    /**
     * 选项 1：按下单时间 2：按账期
     */
    private Integer tabId;

    /**
     * 含有订单版本需要传
     */
    private Integer versionNo;

    /**
     * The order-date window is held as two separate values. Nothing here checks that both are set
     * or that start comes before end, so a caller can send an open-ended range.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

    public void setOrderDateStart(Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    /**
     * This start pairs with reconciliationrDateEnd, whose accessors keep that field's spelling.
     * Renaming them changes the property name that anything bound by getter or setter name will
     * see.
     */
    public Date getReconciliationDateStart() {
        return reconciliationDateStart;
    }

    public void setReconciliationDateStart(Date reconciliationDateStart) {
        this.reconciliationDateStart = reconciliationDateStart;
    }

    public Date getReconciliationrDateEnd() {
        return reconciliationrDateEnd;
    }

    public void setReconciliationrDateEnd(Date reconciliationrDateEnd) {
        this.reconciliationrDateEnd = reconciliationrDateEnd;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * tabId is a plain Integer, so values other than the documented 1 and 2 are accepted here. It
     * is also not tied to which date window is actually filled.
     */
    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    /**
     * supplierNo is an Integer here, a Long in RegisterReturnInfoBO and a String in
     * ReconcilitionSubmitInvoiceRspBO, so moving it between these objects needs a conversion.
     */
    public Integer getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Integer supplierNo) {
        this.supplierNo = supplierNo;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    @Override
    public String toString() {
        // The parent's text comes first, followed directly by this class's fields with no
        // separator. Date fields print through Date.toString.
        return super.toString() +
                "ReconciliationReqBo{" +
                "orderId='" + orderId + '\'' +
                ", extOrderId='" + extOrderId + '\'' +
                ", supplierNo=" + supplierNo +
                ", notificationNo='" + notificationNo + '\'' +
                ", orderDateStart=" + orderDateStart +
                ", orderDateEnd=" + orderDateEnd +
                ", reconciliationStatus=" + reconciliationStatus +
                ", reconciliationDateStart=" + reconciliationDateStart +
                ", reconciliationrDateEnd=" + reconciliationrDateEnd +
                ", tabId=" + tabId +
                ", versionNo=" + versionNo +
                '}';
    }
}
