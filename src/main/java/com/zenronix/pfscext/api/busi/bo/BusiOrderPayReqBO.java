/*
 * Request carrying one sub-order's data for a freeze or a payment. It holds order and sale-order
 * codes, supplier, purchasing unit, account book, operating unit, project, amount, source,
 * business type and prepayment type. Fields are plain values with getters and setters and no
 * checks. It extends PfscExtReqBaseBO, whose text its toString puts first.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

/**
 * 订单下单冻结还是付款时的入参 Bo
 *
 **/
public class BusiOrderPayReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed version id for serialization; changing it stops instances serialized under the old
     * value from being read.
     */
    private static final long serialVersionUID = 7223134124794846754L;
    /**
     * 子订单编号
     */
    private String orderNo;
    /**
     * 销售订单编号
     */
    private String saleOrderCode;
    /**
     * 商家编号(供应商编号)
     */
    private String supplierNo;
    /**
     * 采购单位编号
     */
    private Long purchaseUnitNo;
    /**
     * 采购帐簿编号
     */
    private Long purchaseBookNo;
    /**
     * 运营单位编号
     */
    private Long operatingUnitNo;
    /**
     * 立项编号
     */
    private Long projectId;
    /**
     * 应付金额，下单冻结时记录冻结金额，付款时记录付款金额
     */
    private BigDecimal orderAmt;
    /**
     * 来源
     */
    private String source;
    /**
     * 业务类型
     */
    private Integer businessType;
    /**
     * 预付款类型
     */
    private Integer anyPayFlag;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    /**
     * supplierNo is a String here, unlike the Long in BusiPushPayPurchaseOrderInfoOrderReqBO;
     * Long.valueOf on a non-numeric code throws NumberFormatException.
     */
    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public Long getPurchaseUnitNo() {
        return purchaseUnitNo;
    }

    public void setPurchaseUnitNo(Long purchaseUnitNo) {
        this.purchaseUnitNo = purchaseUnitNo;
    }

    public Long getPurchaseBookNo() {
        return purchaseBookNo;
    }

    public void setPurchaseBookNo(Long purchaseBookNo) {
        this.purchaseBookNo = purchaseBookNo;
    }

    public Long getOperatingUnitNo() {
        return operatingUnitNo;
    }

    public void setOperatingUnitNo(Long operatingUnitNo) {
        this.operatingUnitNo = operatingUnitNo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * The same field serves both stages, so its meaning comes from which call the caller makes;
     * nothing here rejects null, zero or negative amounts.
     */
    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * anyPayFlag and businessType are Integers and may be null; unboxing either into an int throws
     * NullPointerException.
     */
    public Integer getAnyPayFlag() {
        return anyPayFlag;
    }

    public void setAnyPayFlag(Integer anyPayFlag) {
        this.anyPayFlag = anyPayFlag;
    }

    @Override
    public String toString() {
        // Puts the base class text first with no separator, then the fields. String fields are
        // wrapped in single quotes, so a null String prints as 'null'.
        return super.toString() + "BusiOrderPayReqBO{" +
                "orderNo='" + orderNo + '\'' +
                ", saleOrderCode='" + saleOrderCode + '\'' +
                ", supplierNo='" + supplierNo + '\'' +
                ", purchaseUnitNo=" + purchaseUnitNo +
                ", purchaseBookNo=" + purchaseBookNo +
                ", operatingUnitNo=" + operatingUnitNo +
                ", projectId=" + projectId +
                ", orderAmt=" + orderAmt +
                ", source='" + source + '\'' +
                ", businessType=" + businessType +
                ", anyPayFlag=" + anyPayFlag +
                '}';
    }
}
