/*
 * Carries the query filters for a reconciliation and adjustment request. It adds order, supplier,
 * claim, purchase and sales-order keys, two date ranges and a tab selector to what
 * PfscExtReqPageBaseBO provides. The date fields are parsed from text with a single pattern, both
 * when Spring binds request parameters and when Jackson reads JSON. The remaining accessors store
 * and return values unchanged, and toString renders the fields declared here for logging.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 对账调账请求入参BO
 *
 */
public class ReconciliationReqBo extends PfscExtReqPageBaseBO {

    /**
     * Kept fixed so serialized request objects stay readable when fields change; changing it makes
     * previously serialized data fail to load.
     */
    private static final long serialVersionUID = 6851226946057290165L;

    //下单流水号
    private String orderId;
    //订单中转ID
    private String extOrderId;
    //供应商ID
    private Integer supplierNo;
    //索赔单号
    private String notificationNo;
    //下单时间起始
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateStart;
    //下单时间结束
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date orderDateEnd;
    //对账状态
    private Integer reconciliationStatus;
    //对账时间起始
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reconciliationDateStart;
    //对账时间结束
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reconciliationrDateEnd;
    //对账类型;0需要对账 10采销已对账 20供应商已对账
    private Integer tabId;

    //最小版本号
    private Integer versionNo;

    //采购单号
    private Long purchaseNo;
    //经营单位标识
    private Long operUnitNo;
    //推送购销订单集合
    private List<BusiPushSaleOrderInfoOrderReqBO> saleOrderInfos;

    /**
     * 销售订单编号
     */
    private String saleOrderCode;

    /**
     * Each date range is two independent Dates; nothing here checks that the start comes before
     * the end or that both are present, so either may be null.
     */
    public Date getOrderDateStart() {
        return orderDateStart;
    }

    /**
     * Text bound into any of the date fields must match yyyy-MM-dd HH:mm:ss in full, time part
     * included; a date-only string fails to parse under both the Spring and the Jackson
     * annotation.
     */
    public void setOrderDateStart(Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public Date getReconciliationDateStart() {
        return reconciliationDateStart;
    }

    public void setReconciliationDateStart(Date reconciliationDateStart) {
        this.reconciliationDateStart = reconciliationDateStart;
    }

    /**
     * Jackson derives the JSON property name from this accessor, so the key is
     * reconciliationrDateEnd as spelled; renaming the field or its accessors changes the key
     * clients must send.
     */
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
     * tabId is a plain Integer: per the field note, 0, 10 and 20 select the reconciliation tab,
     * but any value, including null, is accepted here.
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

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    /**
     * Returns the list reference itself, so changes a caller makes to it are seen by this request;
     * it is null until set.
     */
    public List<BusiPushSaleOrderInfoOrderReqBO> getSaleOrderInfos() {
        return saleOrderInfos;
    }

    public void setSaleOrderInfos(List<BusiPushSaleOrderInfoOrderReqBO> saleOrderInfos) {
        this.saleOrderInfos = saleOrderInfos;
    }

    /**
     * Builds a one-line string from fields declared in this class without calling
     * super.toString(), so base-class state is left out, and a new field shows in logs only if it
     * is appended here. The list is printed through its own toString, which prints each element's
     * toString.
     */
    @Override
    public String toString() {
        return "ReconciliationReqBo{" +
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
                ", purchaseNo=" + purchaseNo +
                ", operUnitNo=" + operUnitNo +
                ", saleOrderInfos=" + saleOrderInfos +
                '}';
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }
}
