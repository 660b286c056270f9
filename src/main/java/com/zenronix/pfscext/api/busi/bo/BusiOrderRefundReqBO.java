/*
 * Request for refunding an order. It has the same identifying fields as BusiOrderPayReqBO minus
 * the prepayment type, plus a refund amount and a transaction number. The class does not enforce
 * the rule noted on refundAmt and txnNo: orderAmt, refundAmt and txnNo can all be set at once, or
 * all left null. It extends PfscExtReqBaseBO, and its toString includes that base text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

/**
 * 订单退款入参Bo
 *
 **/
public class BusiOrderRefundReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3944974775325267239L;
    /**
     * 订单号码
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
     * 订单总金额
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
     * 退款金额（订单总金额为null时才需要传入）
     */
    private BigDecimal refundAmt;
    /**
     * 交易编号（订单总金额为null时才需要传入）
     */
    private Long txnNo;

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
     * supplierNo is a String, matching the pay request but not the Long used in the pushed
     * purchase order header.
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
     * orderAmt decides whether refundAmt and txnNo are needed, yet its setter clears neither of
     * them, so values left over from earlier use stay in place.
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
     * No check ties refundAmt to orderAmt, so a refund larger than the order total, a zero or a
     * negative amount is all stored as given.
     */
    public BigDecimal getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(BigDecimal refundAmt) {
        this.refundAmt = refundAmt;
    }

    /**
     * txnNo is a Long here, while BusiOrderRefundRspBO returns its txnNo as a String; feeding a
     * response value back in needs Long.valueOf, which throws NumberFormatException on text such
     * as "T1".
     */
    public Long getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(Long txnNo) {
        this.txnNo = txnNo;
    }

    @Override
    public String toString() {
        // Like the pay request, puts the base class text first with no separator, then the fields,
        // with refundAmt and txnNo last.
        return super.toString() + "BusiOrderRefundReqBO{" +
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
                ", refundAmt=" + refundAmt +
                ", txnNo=" + txnNo +
                '}';
    }
}
