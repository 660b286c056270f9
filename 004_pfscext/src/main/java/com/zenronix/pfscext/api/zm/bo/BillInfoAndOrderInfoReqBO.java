/*
 * Holds filter criteria for querying bill documents together with their orders, extending
 * PfscExtReqPageBaseBO. Each field is a plain nullable value with a hand-written getter and setter
 * and no validation, so a criterion the caller never sets stays null. Dates are java.util.Date,
 * while unit, project, order and organisation identifiers are all kept as strings. toString prints
 * every field declared here but none inherited from the base class, because it never calls the
 * superclass version.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

/**
 * pfscext-应用层单据
 */
public class BillInfoAndOrderInfoReqBO extends PfscExtReqPageBaseBO {

    /**
     * 开票金额Id
     */
    private String billNo;

    /**
     * List of bill numbers held beside the single billNo; nothing in this class links the two or
     * rejects having both set. The setter stores the caller's list itself rather than a copy, so
     * later changes to that list show through this request.
     */
    private List<String> billNoList;
    /**
     * 单据状态
     */
    private String billStatus;
    /**
     * 开票时间开始（单据生成时间）
     */
    private Date billDateStart;
    /**
     * 开票时间结束
     */
    private Date billDateEnd;
    /**
     * 采购单位id
     */
    private String purchaseNo;
    /**
     * 采购项目id
     */
    private String purchaseProjectId;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * ERP订单编号
     */
    private String erpOrder;
    /**
     * ERP订单/项目编号
     */
    private String erpOrderNo;
    /**
     * 库存组织id
     */
    private String stockOrgId;
    /**
     * 配送网点id
     */
    private String useDepartmentId;

    /**
     *  上游对账状态
     */
    private String upstreamReconciliationStatus;
    /**
     * 上游开票通知单状态
     */
    private String upstreamNotificationStatus;
    /**
     * 是否是主动开票
     * No--新电子全流程
     * Yes--老全流程
     */
    private String source;



    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * request's criteria.
     */
    public List<String> getBillNoList() {
        return billNoList;
    }

    public void setBillNoList(List<String> billNoList) {
        this.billNoList = billNoList;
    }

    public String getSource() {
        return source;
    }

    /**
     * Stores the value unchecked, so strings other than the No and Yes described on the field are
     * kept as given.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public Date getBillDateStart() {
        return billDateStart;
    }

    /**
     * Keeps the caller's Date object itself; because Date is mutable, changing it afterwards moves
     * this bound. Nothing here checks that billDateStart is on or before billDateEnd.
     */
    public void setBillDateStart(Date billDateStart) {
        this.billDateStart = billDateStart;
    }

    public Date getBillDateEnd() {
        return billDateEnd;
    }

    public void setBillDateEnd(Date billDateEnd) {
        this.billDateEnd = billDateEnd;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }


    public String getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(String purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getErpOrder() {
        return erpOrder;
    }

    public void setErpOrder(String erpOrder) {
        this.erpOrder = erpOrder;
    }

    public String getErpOrderNo() {
        return erpOrderNo;
    }

    public void setErpOrderNo(String erpOrderNo) {
        this.erpOrderNo = erpOrderNo;
    }

    public String getStockOrgId() {
        return stockOrgId;
    }

    public void setStockOrgId(String stockOrgId) {
        this.stockOrgId = stockOrgId;
    }

    public String getUseDepartmentId() {
        return useDepartmentId;
    }

    public void setUseDepartmentId(String useDepartmentId) {
        this.useDepartmentId = useDepartmentId;
    }

    public String getUpstreamReconciliationStatus() {
        return upstreamReconciliationStatus;
    }

    public void setUpstreamReconciliationStatus(String upstreamReconciliationStatus) {
        this.upstreamReconciliationStatus = upstreamReconciliationStatus;
    }

    public String getUpstreamNotificationStatus() {
        return upstreamNotificationStatus;
    }

    public void setUpstreamNotificationStatus(String upstreamNotificationStatus) {
        this.upstreamNotificationStatus = upstreamNotificationStatus;
    }

    /**
     * Built by plain string concatenation, so an unset field prints as null, each Date prints
     * through Date.toString and the list prints through its own toString.
     */
    @Override
    public String toString() {
        return "BillInfoAndOrderInfoReqBO [billNo=" + billNo + ", billNoList=" + billNoList + ", billStatus=" + billStatus
                + ", billDateStart=" + billDateStart + ", billDateEnd=" + billDateEnd + ", purchaseNo=" + purchaseNo
                + ", purchaseProjectId=" + purchaseProjectId + ", orderId=" + orderId + ", erpOrder=" + erpOrder
                + ", erpOrderNo=" + erpOrderNo + ", stockOrgId=" + stockOrgId + ", useDepartmentId=" + useDepartmentId
                + ", upstreamReconciliationStatus=" + upstreamReconciliationStatus + ", upstreamNotificationStatus="
                + upstreamNotificationStatus + ", source=" + source + "]";
    }

}
