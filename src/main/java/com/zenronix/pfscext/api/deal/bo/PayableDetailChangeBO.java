/*
 * Serializable record of one change to a payable: its number, change type, amount, reason and
 * update time. Equality and hashing compare all five fields in the same order and treat two nulls
 * as a match. An instance can therefore be used as a map key or set member, as long as none of its
 * fields change while it is stored.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PayableDetailChangeBO implements Serializable {

    private static final long serialVersionUID = 2217562317861507194L;

    /**
     * 应付单号
     */
    private String payableNo;

    /**
     * 变更类型
     */
    private String changeType;

    /**
     * 变更金额
     */
    private BigDecimal changeAmt;

    /**
     * 说明
     */
    private String changeReason;

    /**
     * 更新时间
     */
    private Date updateTime;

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

    /**
     * Returns the stored Date instance itself. Date is mutable, so a change made through the
     * returned value also changes this object's equality and hash.
     */
    public Date getUpdateTime() {
        return updateTime;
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

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayableDetailChangeBO)) return false;
        PayableDetailChangeBO other = (PayableDetailChangeBO) o;
        if (!other.canEqual(this)) return false;
        Object this$payableNo = this.getPayableNo();
        Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo)) return false;
        Object this$changeType = this.getChangeType();
        Object other$changeType = other.getChangeType();
        if (this$changeType == null ? other$changeType != null : !this$changeType.equals(other$changeType))
            return false;
        Object this$changeAmt = this.getChangeAmt();
        Object other$changeAmt = other.getChangeAmt();
        // BigDecimal.equals also compares scale. Amounts 1.0 and 1.00 therefore make two records
        // unequal even though the numbers are the same.
        if (this$changeAmt == null ? other$changeAmt != null : !this$changeAmt.equals(other$changeAmt)) return false;
        Object this$changeReason = this.getChangeReason();
        Object other$changeReason = other.getChangeReason();
        if (this$changeReason == null ? other$changeReason != null : !this$changeReason.equals(other$changeReason))
            return false;
        Object this$updateTime = this.getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        // Date.equals compares the millisecond instants from getTime.
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        return true;
    }

    /**
     * equals calls this on the other object. A subclass that overrides it can refuse equality with
     * a plain PayableDetailChangeBO.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayableDetailChangeBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $payableNo = this.getPayableNo();
        // Each step computes result*59 plus the field hash, or 43 for null. With every field null
        // the running value goes 1, 102, 6061, 357642, 21100921, 1244954382.
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        Object $changeType = this.getChangeType();
        result = result * PRIME + ($changeType == null ? 43 : $changeType.hashCode());
        Object $changeAmt = this.getChangeAmt();
        // BigDecimal's hash also depends on scale, which matches its scale-sensitive equals.
        result = result * PRIME + ($changeAmt == null ? 43 : $changeAmt.hashCode());
        Object $changeReason = this.getChangeReason();
        result = result * PRIME + ($changeReason == null ? 43 : $changeReason.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each field is shown through its own toString. Null fields print as "null", and the Date
        // prints in its default form.
        return "PayableDetailChangeBO(payableNo=" + this.getPayableNo() + ", changeType=" + this.getChangeType() + ", changeAmt=" + this.getChangeAmt() + ", changeReason=" + this.getChangeReason() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
