/*
 * Serializable record of one payable entry holding an inspection ID, order ID, order code, payment
 * apply date and payable type, read and written through plain getters and setters. Equality,
 * hashing and the string form all cover the same five fields in declaration order, so adding a
 * field means extending all three to keep equal objects hashing alike.
 */
package com.zenronix.pfscext.external.uoc.bo;

import java.io.Serializable;
import java.util.Date;

public class FscUocPushPayableApplyDateExternalInfoBO implements Serializable {
    /**
     * Fixed stream identifier; changing it makes instances serialized under the current value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -8850018468881811919L;

    /**
     * 验收单ID
     */
    private Long inspectionId;
    /**
     * 订单ID
     */
    private Long orderId;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 申请付款日期
     */
    private Date payApplyDate;
    /**
     * 应付类型
     */
    private String payableType;

    public Long getInspectionId() {
        return inspectionId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Date getPayApplyDate() {
        return payApplyDate;
    }

    public String getPayableType() {
        return payableType;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setOrderId(final Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Keeps the caller's Date instance itself, so mutating that Date later changes this object's
     * equals and hashCode results.
     */
    public void setPayApplyDate(final Date payApplyDate) {
        this.payApplyDate = payApplyDate;
    }

    public void setPayableType(final String payableType) {
        this.payableType = payableType;
    }

    @Override
    public boolean equals(final Object o) {
        // Fields are compared one by one and the first mismatch returns false; a null field
        // matches only a null field, and the Date is compared through Date.equals, which compares
        // to the millisecond.
        if (o == this) return true;
        if (!(o instanceof FscUocPushPayableApplyDateExternalInfoBO)) return false;
        final FscUocPushPayableApplyDateExternalInfoBO other = (FscUocPushPayableApplyDateExternalInfoBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$orderCode = this.getOrderCode();
        final Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode)) return false;
        final Object this$payApplyDate = this.getPayApplyDate();
        final Object other$payApplyDate = other.getPayApplyDate();
        if (this$payApplyDate == null ? other$payApplyDate != null : !this$payApplyDate.equals(other$payApplyDate))
            return false;
        final Object this$payableType = this.getPayableType();
        final Object other$payableType = other.getPayableType();
        if (this$payableType == null ? other$payableType != null : !this$payableType.equals(other$payableType))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        // Called on the other object from equals, so a subclass that overrides it can refuse
        // equality with this type.
        return other instanceof FscUocPushPayableApplyDateExternalInfoBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1, and for each field multiplies by 59 and adds its hash, or 43 for null. With
        // all five fields null the result runs 1, 102, 6061, 357642, 21100921, 1244954382.
        // Non-null fields can push the int past its range, where it wraps silently.
        int result = 1;
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $orderCode = this.getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        final Object $payApplyDate = this.getPayApplyDate();
        result = result * PRIME + ($payApplyDate == null ? 43 : $payApplyDate.hashCode());
        final Object $payableType = this.getPayableType();
        result = result * PRIME + ($payableType == null ? 43 : $payableType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Date fields appear in Date.toString form, and null fields print as null.
        return "FscUocPushPayableApplyDateExternalInfoBO(inspectionId=" + this.getInspectionId() + ", orderId=" + this.getOrderId() + ", orderCode=" + this.getOrderCode() + ", payApplyDate=" + this.getPayApplyDate() + ", payableType=" + this.getPayableType() + ")";
    }
}
