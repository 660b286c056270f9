/*
 * A serializable record of one change to a payable, carrying the payable number, change type,
 * amount, reason, update time and order code. All six fields are plain getter/setter properties
 * with no checks. Equality, hashing and toString each walk the six fields in declaration order, so
 * adding a field means updating all three.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PayableDetailChange implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7348853849785032759L;
    private String payableNo;
    
    private String changeType;
    
    /**
     * BigDecimal keeps its scale, and BigDecimal.equals compares scale as well as value. An amount
     * of 1.0 and one of 1.00 therefore make two change records unequal, even when every other
     * field matches.
     */
    private BigDecimal changeAmt;
    
    private String changeReason;
    
    /**
     * The getter and setter pass the Date reference itself, so a caller that later changes that
     * Date object also changes this record's updateTime.
     */
    private Date updateTime;
    
    private String orderCode;

    public String getPayableNo() {
        return payableNo;
    }

    public String getChangeType() {
        return changeType;
    }

    public BigDecimal getChangeAmt() {
        return changeAmt;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChangeAmt(BigDecimal changeAmt) {
        this.changeAmt = changeAmt;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Fields are compared null-safely one by one, returning false at the first mismatch. Calling
     * canEqual on the other object lets a subclass refuse the match, so the result stays
     * symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayableDetailChange))
            return false;
        PayableDetailChange other = (PayableDetailChange) o;
        if (!other.canEqual((Object) this))
            return false;
        Object this$payableNo = this.getPayableNo();
        Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo))
            return false;
        Object this$changeType = this.getChangeType();
        Object other$changeType = other.getChangeType();
        if (this$changeType == null ? other$changeType != null : !this$changeType.equals(other$changeType))
            return false;
        Object this$changeAmt = this.getChangeAmt();
        Object other$changeAmt = other.getChangeAmt();
        if (this$changeAmt == null ? other$changeAmt != null : !this$changeAmt.equals(other$changeAmt))
            return false;
        Object this$changeReason = this.getChangeReason();
        Object other$changeReason = other.getChangeReason();
        if (this$changeReason == null ? other$changeReason != null : !this$changeReason.equals(other$changeReason))
            return false;
        Object this$updateTime = this.getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$orderCode = this.getOrderCode();
        Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayableDetailChange;
    }

    /**
     * Each field step is result*59 plus the field's hash, or 43 for null, in int arithmetic that
     * wraps. With all six fields null the steps run 102, 6061, 357642, 21100921 and 1244954382,
     * and the last, 73452308581, wraps to 437864549.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $payableNo = this.getPayableNo();
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        Object $changeType = this.getChangeType();
        result = result * PRIME + ($changeType == null ? 43 : $changeType.hashCode());
        Object $changeAmt = this.getChangeAmt();
        result = result * PRIME + ($changeAmt == null ? 43 : $changeAmt.hashCode());
        Object $changeReason = this.getChangeReason();
        result = result * PRIME + ($changeReason == null ? 43 : $changeReason.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $orderCode = this.getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and changeAmt and updateTime appear in their own
        // toString forms.
        return "PayableDetailChange(payableNo=" + this.getPayableNo() + ", changeType=" + this.getChangeType() + ", changeAmt=" + this.getChangeAmt() + ", changeReason=" + this.getChangeReason() + ", updateTime=" + this.getUpdateTime() + ", orderCode=" + this.getOrderCode() + ")";
    }
}
