/*
 * Carries the parameters for a purchase payable detail lookup: keys for a payable, a plan
 * agreement, an outside payment order and a purchase order, plus a payment type and a flag. It is
 * a plain mutable bean with no validation, so any subset of fields may be set while the rest stay
 * null. equals and hashCode compare and hash all nine fields in declaration order, and toString
 * prints them all.
 */
package com.zenronix.pfscext.external.api.bo;

/**
 * 查询采购应付单据详情接口 请求入参
 */
public class QryPurPayableDetailReqBO {

    private String fflag;//付款标识

    private String payableNo;//外部核算单号

    private String plaAgreementCode;//使用计划合同编号

    private String outPayOrderNo;//外部付款单编号

    /**
     * A Long here, while orderId below is a String, so the two id fields cannot be copied into
     * each other without a conversion.
     */
    private Long purchaseOrderId;//采购订单id

    private String purchaseOrderCode;//采购订单编号

    private String orderNo;//订单号

    /**
     * A String, unlike the Long orderId in PurPaybillInfoBO, so matching values from the two
     * classes means converting one side first.
     */
    private String orderId;//订单id

    private String payType;//付款类型

    public String getFflag() {
        return fflag;
    }

    public String getPayableNo() {
        return payableNo;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public String getOutPayOrderNo() {
        return outPayOrderNo;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setFflag(final String fflag) {
        this.fflag = fflag;
    }

    public void setPayableNo(final String payableNo) {
        this.payableNo = payableNo;
    }

    public void setPlaAgreementCode(final String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public void setOutPayOrderNo(final String outPayOrderNo) {
        this.outPayOrderNo = outPayOrderNo;
    }

    public void setPurchaseOrderId(final Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setPurchaseOrderCode(final String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    /**
     * Two requests are equal only when all nine fields match pairwise, with null matching only
     * null; for example, two requests that differ only in payType are unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryPurPayableDetailReqBO)) return false;
        final QryPurPayableDetailReqBO other = (QryPurPayableDetailReqBO) o;
        // Checking other.canEqual(this) lets a subclass opt out of equality with a base instance,
        // so equals stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$fflag = this.getFflag();
        final Object other$fflag = other.getFflag();
        if (this$fflag == null ? other$fflag != null : !this$fflag.equals(other$fflag)) return false;
        final Object this$payableNo = this.getPayableNo();
        final Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo)) return false;
        final Object this$plaAgreementCode = this.getPlaAgreementCode();
        final Object other$plaAgreementCode = other.getPlaAgreementCode();
        if (this$plaAgreementCode == null ? other$plaAgreementCode != null : !this$plaAgreementCode.equals(other$plaAgreementCode))
            return false;
        final Object this$outPayOrderNo = this.getOutPayOrderNo();
        final Object other$outPayOrderNo = other.getOutPayOrderNo();
        if (this$outPayOrderNo == null ? other$outPayOrderNo != null : !this$outPayOrderNo.equals(other$outPayOrderNo))
            return false;
        final Object this$purchaseOrderId = this.getPurchaseOrderId();
        final Object other$purchaseOrderId = other.getPurchaseOrderId();
        // Long.equals compares numeric value. Identity comparison with == on boxed Longs is only
        // reliable inside the small cached range.
        if (this$purchaseOrderId == null ? other$purchaseOrderId != null : !this$purchaseOrderId.equals(other$purchaseOrderId))
            return false;
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
            return false;
        final Object this$orderNo = this.getOrderNo();
        final Object other$orderNo = other.getOrderNo();
        if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryPurPayableDetailReqBO;
    }

    /**
     * Uses the same 59-multiplier, 43-for-null scheme as equals' field set. With every field null,
     * result runs 1, 102, 6061 and onward, wrapping on int overflow, and it depends only on the
     * fields equals compares.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fflag = this.getFflag();
        result = result * PRIME + ($fflag == null ? 43 : $fflag.hashCode());
        final Object $payableNo = this.getPayableNo();
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        final Object $plaAgreementCode = this.getPlaAgreementCode();
        result = result * PRIME + ($plaAgreementCode == null ? 43 : $plaAgreementCode.hashCode());
        final Object $outPayOrderNo = this.getOutPayOrderNo();
        result = result * PRIME + ($outPayOrderNo == null ? 43 : $outPayOrderNo.hashCode());
        final Object $purchaseOrderId = this.getPurchaseOrderId();
        result = result * PRIME + ($purchaseOrderId == null ? 43 : $purchaseOrderId.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $orderNo = this.getOrderNo();
        result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        return result;
    }

    /**
     * Prints all nine fields by name in declaration order, nulls included.
     */
    @Override
    public String toString() {
        return "QryPurPayableDetailReqBO(fflag=" + this.getFflag() + ", payableNo=" + this.getPayableNo() + ", plaAgreementCode=" + this.getPlaAgreementCode() + ", outPayOrderNo=" + this.getOutPayOrderNo() + ", purchaseOrderId=" + this.getPurchaseOrderId() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", orderNo=" + this.getOrderNo() + ", orderId=" + this.getOrderId() + ", payType=" + this.getPayType() + ")";
    }
}
