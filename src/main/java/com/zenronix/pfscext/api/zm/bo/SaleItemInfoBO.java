/*
 * Holds one sales line item: order and inspection ids, SKU and material data, unit price,
 * quantity, net and gross amounts, tax rate, the people involved, stock organisation, receipt
 * details and quality-inspection details, plus a nested order object. Each accessor is
 * hand-written and only reads or stores its field, with no validation, defaulting or calculation,
 * so every field starts null and may stay null. equals and hashCode are not overridden, so two
 * instances are equal only when they are the same object. toString prints most scalar fields but
 * leaves out the inspection fields, orgFullName and the nested order.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 销售明细对象
 **/
public class SaleItemInfoBO implements Serializable {
    /**
     * 订单id
     */
    private Long orderId;
    //请求验收单id
    private Long inspectionId;
    //销售订单编号
    private String saleOrderCode;
    //采购详表id
    private Long purchaseNo;
    //采购单详情名称
    private String purchaseName;
    //sku编码
    private Long skuId;
    //sku名称
    private String skuName;
    //单位
    private String unitName;
    //销售单价
    private BigDecimal saleUnitPrice;
    //销售数量
    private BigDecimal quantity;
    //净价
    private BigDecimal untaxAmt;
    //金额
    private BigDecimal amount;
    //订单日期
    private Date orderDate;
    //需求人id
    private Long planUserId;
    //需求人名称
    private String planUserName;
    //采购人id
    private Long purchaserId;
    //采购人名称
    private String purchaserName;
    //税率
    private BigDecimal taxRate;
    //物料编号
    private String skuMaterialId;
    //物料名称
    private String skuMaterialName;
    //物资规格
    private String skuMaterial;
    //sku外部编码
    private String skuExtSkuId;
    //添加人id
    private String createOperId;
    //添加人姓名
    private String createOperName;
    //库存组织
    private String orgId;
    //库存组织名称
    private String orgName;
    //仓库剩余库存
    private BigDecimal warehousCount;
    //接收数量
    private BigDecimal receiveCount;
    //接收人
    private String submitOperId;
    //接收人名称
    private String submitOperName;
    //收货地址
    private String address;
    //销售凭证号
    private String saleVoucherNo;
    //质检人员
    private String inspectionOper;
    //质检人员id
    private String inspectionOperId;
    //质检日期
    private Date inspectionTime;
    /**
     * Has a getter and setter like the other fields but is not printed by toString.
     */
    private String orgFullName;
    /**
     * 订单信息对象
     */
    private OrderInfoBO orderInfoBO;

    /**
     * Returns the same OrderInfoBO reference that was set, so changes made through it are seen by
     * every holder of this item.
     */
    public OrderInfoBO getOrderInfoBO() {
        return orderInfoBO;
    }

    /**
     * Stores the reference as given; passing null clears the nested order.
     */
    public void setOrderInfoBO(OrderInfoBO orderInfoBO) {
        this.orderInfoBO = orderInfoBO;
    }

    public String getOrgFullName() {
        return orgFullName;
    }

    public void setOrgFullName(String orgFullName) {
        this.orgFullName = orgFullName;
    }

    /**
     * The inspection fields accessed from here through getInspectionId are absent from toString,
     * so logged items do not show them.
     */
    public String getInspectionOper() {
        return inspectionOper;
    }

    public void setInspectionOper(String inspectionOper) {
        this.inspectionOper = inspectionOper;
    }

    public String getInspectionOperId() {
        return inspectionOperId;
    }

    public void setInspectionOperId(String inspectionOperId) {
        this.inspectionOperId = inspectionOperId;
    }

    /**
     * Returns the stored Date itself, and Date is mutable: a caller that calls setTime on it
     * changes this item's inspection time as well.
     */
    public Date getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(Date inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    /**
     * A Long, so null means unset; unboxing it into a long variable throws NullPointerException.
     */
    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    /**
     * saleVoucherNo is the last entry toString prints.
     */
    public String getSaleVoucherNo() {
        return saleVoucherNo;
    }

    public void setSaleVoucherNo(String saleVoucherNo) {
        this.saleVoucherNo = saleVoucherNo;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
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

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Stored with whatever scale the caller used, and BigDecimal.equals compares scale, so a price
     * of 2.0 is not equal to 2.00 even though compareTo returns 0.
     */
    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * No check for zero or negative quantities; any BigDecimal, or null, is kept.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    /**
     * Like inspectionTime, the returned Date is the stored instance, not a copy.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public Long getPlanUserId() {
        return planUserId;
    }

    public void setPlanUserId(Long planUserId) {
        this.planUserId = planUserId;
    }

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public String getPlanUserName() {
        return planUserName;
    }

    public void setPlanUserName(String planUserName) {
        this.planUserName = planUserName;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public BigDecimal getUntaxAmt() {
        return untaxAmt;
    }

    /**
     * untaxAmt, amount, saleUnitPrice, quantity and taxRate are set independently; nothing here
     * derives one from another, so callers must keep them consistent.
     */
    public void setUntaxAmt(BigDecimal untaxAmt) {
        this.untaxAmt = untaxAmt;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getSkuMaterialId() {
        return skuMaterialId;
    }

    public void setSkuMaterialId(String skuMaterialId) {
        this.skuMaterialId = skuMaterialId;
    }

    public String getSkuMaterialName() {
        return skuMaterialName;
    }

    public void setSkuMaterialName(String skuMaterialName) {
        this.skuMaterialName = skuMaterialName;
    }

    public String getSkuMaterial() {
        return skuMaterial;
    }

    public void setSkuMaterial(String skuMaterial) {
        this.skuMaterial = skuMaterial;
    }

    public String getSkuExtSkuId() {
        return skuExtSkuId;
    }

    public void setSkuExtSkuId(String skuExtSkuId) {
        this.skuExtSkuId = skuExtSkuId;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getCreateOperName() {
        return createOperName;
    }

    public void setCreateOperName(String createOperName) {
        this.createOperName = createOperName;
    }

    /**
     * orgId is a String, unlike the Long ids elsewhere in this class, so code moving it into a
     * Long field must parse it.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * The rate is stored as given with no range or scale enforced.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getWarehousCount() {
        return warehousCount;
    }

    /**
     * warehousCount and receiveCount are separate values; nothing compares received quantity with
     * remaining stock.
     */
    public void setWarehousCount(BigDecimal warehousCount) {
        this.warehousCount = warehousCount;
    }

    public BigDecimal getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(BigDecimal receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getSubmitOperId() {
        return submitOperId;
    }

    /**
     * submitOperId, like createOperId and inspectionOperId, is a String id while planUserId and
     * purchaserId are Long.
     */
    public void setSubmitOperId(String submitOperId) {
        this.submitOperId = submitOperId;
    }

    public String getSubmitOperName() {
        return submitOperName;
    }

    public void setSubmitOperName(String submitOperName) {
        this.submitOperName = submitOperName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Built by plain concatenation, so a null field prints as null; a null purchaseName shows as
     * purchaseName='null', which cannot be told apart from the text null.
     */
    @Override
    public String toString() {
        // Omits inspectionId, inspectionOper, inspectionOperId, inspectionTime, orgFullName and
        // orderInfoBO; a new field appears here only if it is added by hand.
        return "SaleItemInfoBO{" +
                "orderId=" + orderId +
                ", saleOrderCode='" + saleOrderCode + '\'' +
                ", purchaseNo=" + purchaseNo +
                ", purchaseName='" + purchaseName + '\'' +
                ", skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", unitName='" + unitName + '\'' +
                ", saleUnitPrice=" + saleUnitPrice +
                ", quantity=" + quantity +
                ", untaxAmt=" + untaxAmt +
                ", amount=" + amount +
                ", orderDate=" + orderDate +
                ", planUserId=" + planUserId +
                ", planUserName='" + planUserName + '\'' +
                ", purchaserId=" + purchaserId +
                ", purchaserName='" + purchaserName + '\'' +
                ", taxRate=" + taxRate +
                ", skuMaterialId='" + skuMaterialId + '\'' +
                ", skuMaterialName='" + skuMaterialName + '\'' +
                ", skuMaterial='" + skuMaterial + '\'' +
                ", skuExtSkuId='" + skuExtSkuId + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createOperName='" + createOperName + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", warehousCount=" + warehousCount +
                ", receiveCount=" + receiveCount +
                ", submitOperId='" + submitOperId + '\'' +
                ", submitOperName='" + submitOperName + '\'' +
                ", address='" + address + '\'' +
                ", saleVoucherNo='" + saleVoucherNo + '\'' +
                '}';
    }
}
