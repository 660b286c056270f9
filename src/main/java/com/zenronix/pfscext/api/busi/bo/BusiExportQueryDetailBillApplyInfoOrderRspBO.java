/*
 * Holds the header values of one order for an export response: identifiers, dates, supplier and
 * purchaser numbers and names, an amount, a status code with its description, and a list of item
 * records. Each field is private and reached only through a plain getter and setter pair, with no
 * validation, defaults or derived values, so a field stays null until its setter is called.
 * toString is the only method with logic, building one line of text from the fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serialization works only if the runtime itemList and each element in it are serializable too;
 * the other field types (Long, String, Date, BigDecimal) already are.
 */
public class BusiExportQueryDetailBillApplyInfoOrderRspBO implements Serializable {

    /**
     * Fixed serial version: a serialized copy reads back only into a class with this same value,
     * so change it only when old stored copies must stop matching.
     */
    private static final long serialVersionUID = -3802988211794424502L;
    private Long parentOrderId;
    /**
     * orderId is text while parentOrderId and purchaseOrderId are Long, so comparing them needs a
     * conversion first.
     */
    private String orderId;
    private String saleOrderCode;
    private Long inspectionId;
    private Date recvDate;
    private Date orderDate;
    private Long supplierNo;
    private String supplierName;
    /**
     * BigDecimal keeps the exact decimal digits; equals treats 10.0 and 10.00 as different, while
     * compareTo treats them as equal.
     */
    private BigDecimal orderAmt;
    private Long purchaseNo;
    private String purchaseName;
    private Long purchaserId;
    /**
     * orderStatus and orderStatusDescr are set separately, and nothing here keeps the description
     * in step with the code.
     */
    private String orderStatus;
    private String orderStatusDescr;
    private String applyNo;
    private String purchaserName;
    private Long operUnitNo;
    private String operUnitName;
    private Long purchaseProjectId;
    private Long purchaseOrderId;
    private String source;
    //外部订单号
    private String extOrderId;
    //采购联系人
    private String contactName;

    /**
     * Starts as null; no empty list is created by default, so callers must handle both null and
     * empty.
     */
    private List<BusiQueryDetailBillApplyInfoItemRspBO> itemList;


    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    public Long getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(Long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    /**
     * Returns the same mutable Date instance, so calling setTime on the result changes this
     * object's recvDate as well.
     */
    public Date getRecvDate() {
        return recvDate;
    }

    public void setRecvDate(Date recvDate) {
        this.recvDate = recvDate;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDescr() {
        return orderStatusDescr;
    }

    public void setOrderStatusDescr(String orderStatusDescr) {
        this.orderStatusDescr = orderStatusDescr;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public String getOperUnitName() {
        return operUnitName;
    }

    public void setOperUnitName(String operUnitName) {
        this.operUnitName = operUnitName;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object.
     */
    public List<BusiQueryDetailBillApplyInfoItemRspBO> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setItemList(List<BusiQueryDetailBillApplyInfoItemRspBO> itemList) {
        this.itemList = itemList;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }


    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and other values are not: orderId "A1" shows as
        // orderId='A1', a null orderId as orderId='null', and a null supplierNo as
        // supplierNo=null. itemList is printed through the list's own toString, which calls each
        // item's toString in turn.
        return "BusiExportQueryDetailBillApplyInfoOrderRspBO{" +
                "parentOrderId=" + parentOrderId +
                ", orderId='" + orderId + '\'' +
                ", saleOrderCode='" + saleOrderCode + '\'' +
                ", inspectionId=" + inspectionId +
                ", recvDate=" + recvDate +
                ", orderDate=" + orderDate +
                ", supplierNo=" + supplierNo +
                ", supplierName='" + supplierName + '\'' +
                ", orderAmt=" + orderAmt +
                ", purchaseNo=" + purchaseNo +
                ", purchaseName='" + purchaseName + '\'' +
                ", purchaserId=" + purchaserId +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderStatusDescr='" + orderStatusDescr + '\'' +
                ", applyNo='" + applyNo + '\'' +
                ", purchaserName='" + purchaserName + '\'' +
                ", operUnitNo=" + operUnitNo +
                ", operUnitName='" + operUnitName + '\'' +
                ", purchaseProjectId=" + purchaseProjectId +
                ", purchaseOrderId=" + purchaseOrderId +
                ", source='" + source + '\'' +
                ", extOrderId='" + extOrderId + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
