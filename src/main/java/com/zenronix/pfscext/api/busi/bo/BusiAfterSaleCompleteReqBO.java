/*
 * Carries the ids for an after-sale completion notice (order, inspection, purchase order and sale
 * order) on top of the shared request base type. All four are boxed Longs with plain accessors, so
 * any of them may be null. equals, canEqual and hashCode together define value equality over these
 * four ids, and toString renders them through the getters.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 售后完成信息接收接口服务入参BO
 */
public class BusiAfterSaleCompleteReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 7531327920421774730L;
    /**
     * 订单号
     */
    private Long orderId;
    /**
     * 验收单号
     */
    private Long inspectionId;
    /**
     * 采购订单ID
     */
    private Long purchaseOrderId;

    /**
     * 销售订单ID
     */
    private Long saleOrderId;


    public Long getOrderId() {
        return this.orderId;
    }

    public Long getInspectionId() {
        return this.inspectionId;
    }

    public Long getPurchaseOrderId() {
        return this.purchaseOrderId;
    }

    public Long getSaleOrderId() {
        return this.saleOrderId;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setPurchaseOrderId(final Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setSaleOrderId(final Long saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    /**
     * Two objects are equal when the other is this type, accepts this through canEqual, and each
     * of the four ids matches, with two nulls counting as a match. No super.equals call is made,
     * so base-type state plays no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiAfterSaleCompleteReqBO)) return false;
        final BusiAfterSaleCompleteReqBO other = (BusiAfterSaleCompleteReqBO) o;
        // Asking the other side as well means a subclass that overrides canEqual to reject plain
        // instances is never judged equal to one, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        final Object this$purchaseOrderId = this.getPurchaseOrderId();
        final Object other$purchaseOrderId = other.getPurchaseOrderId();
        if (this$purchaseOrderId == null ? other$purchaseOrderId != null : !this$purchaseOrderId.equals(other$purchaseOrderId))
            return false;
        final Object this$saleOrderId = this.getSaleOrderId();
        final Object other$saleOrderId = other.getSaleOrderId();
        if (this$saleOrderId == null ? other$saleOrderId != null : !this$saleOrderId.equals(other$saleOrderId))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiAfterSaleCompleteReqBO;
    }

    /**
     * Folds the ids in the same order equals compares them, multiplying by 59 each step and using
     * 43 for a null id, so equal objects share a hash. With all four ids null it runs 1, 102,
     * 6061, 357642, 21100921, and larger values let the int wrap silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $purchaseOrderId = this.getPurchaseOrderId();
        result = result * PRIME + ($purchaseOrderId == null ? 43 : $purchaseOrderId.hashCode());
        final Object $saleOrderId = this.getSaleOrderId();
        result = result * PRIME + ($saleOrderId == null ? 43 : $saleOrderId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiAfterSaleCompleteReqBO(orderId=" + this.getOrderId() + ", inspectionId=" + this.getInspectionId() + ", purchaseOrderId=" + this.getPurchaseOrderId() + ", saleOrderId=" + this.getSaleOrderId() + ")";
    }
}
