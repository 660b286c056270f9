/*
 * A mutable, serializable holder for one order-level record. It has the same field names as
 * BusiQueryDetailBillApplyInfoOrderRspBO plus saleOrderName and purchaseProjectName, and its item
 * list is typed to BusiQueryDetailBillApplyInfoItemDlzqRspBO. The two classes share no supertype
 * besides Serializable, so moving data between them means copying each field through the
 * accessors. Their item lists hold different element types, so each list must be rebuilt rather
 * than passed across. There is no logic: setters store what they get without checks or copies, and
 * getters return the stored values, null when unset.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description: 查询票据申请详情订单信息出参
 */
public class BusiQueryDetailBillApplyInfoOrderDlzqRspBO implements Serializable {

    /**
     * Serialization version for this class. Changing it makes streams written with the current
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 218589994120150556L;
    
    /**
     * 父订单号
     */
    private Long parentOrderId;

    /**
     * 销售单ID
     */
    private String orderId;

    /**
     * 销售单号
     */
    private String saleOrderCode;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 验收日期
     */
    private Date recvDate;

    /**
     * 下单日期
     */
    private Date orderDate;

    /**
     * 供应商编码
     */
    private Long supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 订单总额
     */
    private BigDecimal orderAmt;

    /**
     * 采购组织代码
     */
    private Long purchaseNo;

    /**
     * 采购组织名称
     */
    private String purchaseName;

    /**
     * 采购员
     */
    private Long purchaserId;

    /**
     * 订单状态编码
     */
    private String orderStatus;

    /**
     * 订单状态名称
     */
    private String orderStatusDescr;

    /**
     * 集采申请单号
     */
    private String applyNo;

    /**
     * 采购员名称
     */
    private String purchaserName;

    /**
     * 运营单位编码
     */
    private Long operUnitNo;

    /**
     * 运营单位名称
     */
    private String operUnitName;

    /**
     * 采购项目id
     */
    private Long purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 采购单ID
     */
    private Long purchaseOrderId;

    /**
     * 来源
     */
    private String source;

    /**
     * 明细列表
     */
    private List<BusiQueryDetailBillApplyInfoItemDlzqRspBO> itemList;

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
     * saleOrderName exists only in this variant. It is independent of saleOrderCode, and nothing
     * here keeps the two in step, so setting one leaves the other as it was.
     */
    public String getSaleOrderName() {
        return saleOrderName;
    }

    public void setSaleOrderName(String saleOrderName) {
        this.saleOrderName = saleOrderName;
    }

    /**
     * recvDate and orderDate come back as the very Date objects stored, so mutating a returned
     * date, e.g. with setTime(0), alters this record. Copy it with new Date(d.getTime()) before
     * changing it.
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

    /**
     * orderAmt is kept exactly as set; nothing sums it from the items, so item amounts of 50 and
     * 30 do not change a stored 100. BigDecimal equals also treats 80.0 and 80.00 as different,
     * unlike compareTo.
     */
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

    /**
     * purchaseProjectName is the second field found only in this variant. Its accessors sit among
     * the status accessors, out of field order, which has no effect on behaviour.
     */
    public String getPurchaseProjectName() {
        return purchaseProjectName;
    }

    public void setPurchaseProjectName(String purchaseProjectName) {
        this.purchaseProjectName = purchaseProjectName;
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

    /**
     * inspectionId stays null until set, since it is a boxed Long. Unboxing it, as in long id =
     * getInspectionId(), then throws NullPointerException, and the same holds for the other Long
     * ids.
     */
    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public List<BusiQueryDetailBillApplyInfoItemDlzqRspBO> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list object, not a copy, so items the caller adds later appear here too.
     * The list is typed to the Dlzq item class, so passing a
     * List<BusiQueryDetailBillApplyInfoItemRspBO> fails at compile time. Serialization also needs
     * the list and its items to be serializable.
     */
    public void setItemList(List<BusiQueryDetailBillApplyInfoItemDlzqRspBO> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        // Only orderId is printed, and every other field is left out. super.toString() is
        // Object's, so the text ends with the class name, "@" and a per-instance hex hash, e.g.
        // "[orderId=123.com.zenronix...OrderDlzqRspBO@1b6d3586]". The "." separator runs the id into
        // that name.
        return "BusiQueryDetailBillApplyInfoOrderDlzqRspBO [orderId=" + orderId + "." + super.toString() + "]";
    }

}
