/*
 * Describes one order row in a bill's detail view: identifiers, creation time, amount,
 * organisation and department, creator id and name, purchaser, supplier, application number and
 * two upstream status flags. Each getter returns its field and each setter stores its argument
 * unchanged, with no validation or defaults. Every field therefore starts as null until it is set.
 */
package com.zenronix.pfscext.api.zm.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 采购方查询订单详情VO
 */
public class OrderInfoVO11 implements Serializable {

    //订单编号
    private String orderId;

    //订单创建时间
    private Date orderCreateDate;

    //订单金额
    private BigDecimal orderAmt;

    //采购单号
    private String erpOrder;

    //物料信息编号
    private String erpOrderNo;

    //组织
    private String stockOrgName;

    //对应下单部门
    private String useDepartmentName;

    //订单创建人id
    private Long orderCreatorId;

    //对应下单人
    private String orderCreator;

    //采购员
    private String purchaserName;

    //供应商
    private String supplierName;

    //申请单号
    private String applyNo;

    //上游对账状态 0：待对账；1：已对账
    private Integer upstreamReconciliationStatus;
    //上游通知单状态(0：待通知，1：已通知)
    private String upstreamNotificationStatus;

    /**
     * The creator's numeric id and the display name in orderCreator are stored separately. Nothing
     * here keeps them in step, so setting one without the other lets them disagree.
     */
    public Long getOrderCreatorId() {
        return orderCreatorId;
    }

    public void setOrderCreatorId(Long orderCreatorId) {
        this.orderCreatorId = orderCreatorId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Date getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(Date orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    /**
     * The order amount is stored as a BigDecimal exactly as set, with no scale or rounding. A null
     * here stays null rather than becoming zero.
     */
    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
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

    public String getStockOrgName() {
        return stockOrgName;
    }

    public void setStockOrgName(String stockOrgName) {
        this.stockOrgName = stockOrgName;
    }

    public String getUseDepartmentName() {
        return useDepartmentName;
    }

    public void setUseDepartmentName(String useDepartmentName) {
        this.useDepartmentName = useDepartmentName;
    }

    public String getOrderCreator() {
        return orderCreator;
    }

    public void setOrderCreator(String orderCreator) {
        this.orderCreator = orderCreator;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Stored without a range check, so values other than the 0 and 1 named on the field pass
     * through unchanged. Null means the status was never set.
     */
    public void setUpstreamReconciliationStatus(Integer upstreamReconciliationStatus) {
        this.upstreamReconciliationStatus = upstreamReconciliationStatus;
    }

    public Integer getUpstreamReconciliationStatus() {
        return upstreamReconciliationStatus;
    }

    /**
     * This status is a String, unlike the Integer reconciliation status. Checks against it must
     * therefore compare text such as "0" or "1", not numbers.
     */
    public String getUpstreamNotificationStatus() {
        return upstreamNotificationStatus;
    }

    public void setUpstreamNotificationStatus(String upstreamNotificationStatus) {
        this.upstreamNotificationStatus = upstreamNotificationStatus;
    }

    @Override
    public String toString() {
        // A null field prints as the text null. orderCreateDate prints through Date.toString, so
        // its text depends on the JVM default time zone.
        return "OrderInfoVO11{" +
                "orderId='" + orderId + '\'' +
                ", orderCreateDate=" + orderCreateDate +
                ", orderAmt=" + orderAmt +
                ", erpOrder='" + erpOrder + '\'' +
                ", erpOrderNo='" + erpOrderNo + '\'' +
                ", stockOrgName='" + stockOrgName + '\'' +
                ", useDepartmentName='" + useDepartmentName + '\'' +
                ", orderCreator='" + orderCreator + '\'' +
                ", purchaserName='" + purchaserName + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", applyNo='" + applyNo + '\'' +
                ", upstreamReconciliationStatus=" + upstreamReconciliationStatus +
                ", upstreamNotificationStatus='" + upstreamNotificationStatus + '\'' +
                '}';
    }
}
