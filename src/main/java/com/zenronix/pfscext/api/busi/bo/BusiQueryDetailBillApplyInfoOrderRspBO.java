/*
 * Serializable response object holding one order's part of a bill-detail query: order and
 * sale-order identifiers, receipt and order dates, supplier, purchaser and operating-unit details,
 * the order amount, payment fields and a nested list of item response objects. It has no logic of
 * its own, and each field is read and written only through a plain getter/setter pair. Nothing
 * derives one field from another, so the code/text pairs orderStatus and orderStatusDescr, payType
 * and payTypeStr, and payStatus and payStatusStr stay consistent only if whoever fills the object
 * sets both halves. Every field starts as null until a setter is called.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 查询账单详情信息--获取订单部分响应实体
 *
 */
public class BusiQueryDetailBillApplyInfoOrderRspBO implements Serializable {

    /**
     * Fixed stream identifier checked by Java serialization; changing it makes instances
     * serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -3802988211794424502L;
    /**
     * 父订单ID
     */
    private Long parentOrderId;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * saleOrderCode 销售订单
     */
    private String saleOrderCode;

    /**
     * 签收单ID
     */
    private Long inspectionId;

    /**
     * 签收时间
     */
    private Date recvDate;
    /**
     * 下单时间
     */
    private Date orderDate;
    /**
     * 供应商号
     */
    private Long supplierNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 订单金额
     */
    private BigDecimal orderAmt;
    /**
     * 采购商号
     */
    private Long purchaseNo;
    /**
     * 采购商名称
     */
    private String purchaseName;
    /**
     * 采购单位id
     */
    private Long purchaserId;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     *
     * 订单状态描述
     */
    private String orderStatusDescr;
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 采购单位名称
     */
    private String purchaserName;
    /**
     * 运营单位编号
     */
    private Long operUnitNo;
    /**
     * 运营单位名称
     */
    private String operUnitName;
    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;
    /**
     * 采购单ID
     */
    private Long purchaseOrderId;
    /**
     * 来源
     */
    private String source;
    /**
     * 订单条目
     */
    private List<BusiQueryDetailBillApplyInfoItemRspBO> itemList;

    /**
     * 支付方式 01：预付款 02：货到付款
     **/
    private String payType;
    /**
     * 支付方式中文
     */
    private String payTypeStr;
    /**
     * 支付中心支付流水
     */
    private String extOrderId;
    /**
     * 申请单付款状态 01：未支付,02-支付中（空），03-支付成功，04-支付失败
     */
    private String payStatus;
    /**
     * 申请单付款状态中文
     */
    private String payStatusStr;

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
     * Returns the amount as stored, with no rounding or scale applied; null if it was never set.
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

    /**
     * Stores only the status code; orderStatusDescr keeps whatever text it held before, so callers
     * must update it separately.
     */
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
     * Returns the same list instance that was set, not a copy, so adding or removing items through
     * it changes this object; null if never set.
     */
    public List<BusiQueryDetailBillApplyInfoItemRspBO> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setItemList(List<BusiQueryDetailBillApplyInfoItemRspBO> itemList) {
        this.itemList = itemList;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * The field's comment lists "01" for prepayment and "02" for cash on delivery, but any string
     * is accepted, and payTypeStr is not updated to match.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * Any string is accepted; the documented codes run from "01" unpaid to "04" failed, and
     * payStatusStr must be set separately to match.
     */
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public void setPayStatusStr(String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    @Override
    public String toString() {
        // Prints only orderId, then a dot and Object.toString() (class name, '@', hex hash code),
        // since the class extends Object directly; e.g. orderId "A1" gives
        // "BusiQueryDetailBillApplyInfoOrderRspBO
        // [orderId=A1.com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderRspBO@<hash>]",
        // and all other fields are left out.
        return "BusiQueryDetailBillApplyInfoOrderRspBO [orderId=" + orderId + "."+ super.toString() + "]";
    }
}
