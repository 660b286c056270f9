/*
 * Holds one record of order, supplier and reconciliation data as plain fields, with no logic
 * beyond storing and returning values and rendering them as text. Callers fill an instance through
 * its setters and read it back through its getters. No setter checks its input or depends on
 * another field, so calls can come in any order and any field may stay null. The class implements
 * Serializable, and every field is a String, Long, Integer or BigDecimal, all of which are
 * themselves serializable.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReconciliationHisVo implements Serializable {
    /**
     * The serialized form is tied to this value, so changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1455223504295932865L;
    private String supplierName;
    private String notificationNo;
    private String orderId;
    private String extOrderId;
    /**
     * Date fields are kept as raw Strings, and nothing here parses or checks their format.
     */
    private String orderDate;
    private Long supplierNo;
    /**
     * Amounts use BigDecimal, whose equals also compares scale: 1.0 and 1.00 are unequal under
     * equals but equal under compareTo.
     */
    private BigDecimal orderAmt;
    /**
     * This amount is stored independently of orderAmt, and no rule in this class relates the two.
     */
    private BigDecimal eorderAmt;
    /**
     * The numeric status and its name string are separate fields that nothing keeps in step, so a
     * caller changing one must also set the other.
     */
    private Integer orderStatus;
    private String orderStatusName;
    /**
     * This code and reconciliStatusName are also unlinked, so the caller must keep them
     * consistent.
     */
    private Integer reconciliationStatus;
    private String reconciliStatusName;
    private String reconcilDate;
    private String recvDate;
    private String reconciliationUser;
    private String purchaseProjectName;

    public BigDecimal getEorderAmt() {
        return eorderAmt;
    }

    /**
     * BigDecimal is immutable, so a caller keeping a reference to the passed amount cannot alter
     * the stored value afterwards.
     */
    public void setEorderAmt(BigDecimal eorderAmt) {
        this.eorderAmt = eorderAmt;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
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

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getReconciliStatusName() {
        return reconciliStatusName;
    }

    public void setReconciliStatusName(String reconciliStatusName) {
        this.reconciliStatusName = reconciliStatusName;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getReconcilDate() {
        return reconcilDate;
    }

    public void setReconcilDate(String reconcilDate) {
        this.reconcilDate = reconcilDate;
    }

    public String getRecvDate() {
        return recvDate;
    }

    public void setRecvDate(String recvDate) {
        this.recvDate = recvDate;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public String getReconciliationUser() {
        return reconciliationUser;
    }

    public void setReconciliationUser(String reconciliationUser) {
        this.reconciliationUser = reconciliationUser;
    }

    public String getPurchaseProjectName() {
        return purchaseProjectName;
    }

    public void setPurchaseProjectName(String purchaseProjectName) {
        this.purchaseProjectName = purchaseProjectName;
    }

    /**
     * The class has no equals or hashCode override, so two instances with identical fields still
     * compare as unequal.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric fields are not. A null String
        // prints inside the quotes, as supplierName='null', while a null number prints as
        // orderAmt=null.
        return "ReconciliationHisVo{" +
                "supplierName='" + supplierName + '\'' +
                ", notificationNo='" + notificationNo + '\'' +
                ", orderId='" + orderId + '\'' +
                ", extOrderId='" + extOrderId + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", supplierNo=" + supplierNo +
                ", orderAmt=" + orderAmt +
                ", eorderAmt=" + eorderAmt +
                ", orderStatus=" + orderStatus +
                ", orderStatusName='" + orderStatusName + '\'' +
                ", reconciliationStatus=" + reconciliationStatus +
                ", reconciliStatusName='" + reconciliStatusName + '\'' +
                ", reconcilDate='" + reconcilDate + '\'' +
                ", recvDate='" + recvDate + '\'' +
                ", reconciliationUser='" + reconciliationUser + '\'' +
                ", purchaseProjectName='" + purchaseProjectName + '\'' +
                '}';
    }
}
