/*
 * Mutable data holder for one payable adjustment log entry: identifiers, purchase order codes, an
 * adjustment amount and an adjusted amount, a type, remarks, a payable number and a creation time.
 * The setters for the purchase order code, the external order number, the type and the remarks
 * trim whitespace. The other setters store their value as given. equals and hashCode compare all
 * nine fields by value, and canEqual keeps equality symmetric with subclasses.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 应付调账单日志
 *
 */
public class PayableAdjustLog {
    /**
     * Identifier of the adjustment. Like every field here, it takes part in equals and hashCode,
     * so changing it on an object already held in a hash-based set or map strands that entry.
     */
    private Long adjustId;

    private String purchaseOrderCode;

    private String outPurchaseOrderNo;

    private BigDecimal adjustAmt;

    private BigDecimal adjustedAmt;

    private String adjustType;

    private String remarks;

    private String payableNo;

    private Date createTime;

    public Long getAdjustId() {
        return adjustId;
    }

    public void setAdjustId(Long adjustId) {
        this.adjustId = adjustId;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        // Trims before storing, so " PO1 " is kept as "PO1". A null value stays null instead of
        // throwing.
        this.purchaseOrderCode = purchaseOrderCode == null ? null : purchaseOrderCode.trim();
    }

    public String getOutPurchaseOrderNo() {
        return outPurchaseOrderNo;
    }

    public void setOutPurchaseOrderNo(String outPurchaseOrderNo) {
        this.outPurchaseOrderNo = outPurchaseOrderNo == null ? null : outPurchaseOrderNo.trim();
    }

    public BigDecimal getAdjustAmt() {
        return adjustAmt;
    }

    public void setAdjustAmt(BigDecimal adjustAmt) {
        this.adjustAmt = adjustAmt;
    }

    public BigDecimal getAdjustedAmt() {
        return adjustedAmt;
    }

    public void setAdjustedAmt(BigDecimal adjustedAmt) {
        this.adjustedAmt = adjustedAmt;
    }

    public String getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(String adjustType) {
        this.adjustType = adjustType == null ? null : adjustType.trim();
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks == null ? null : remarks.trim();
    }

    public String getPayableNo() {
        return payableNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Unlike the four trimming setters, this one stores the string untouched, so " P1" and "P1"
     * make two objects unequal.
     */
    public void setPayableNo(final String payableNo) {
        this.payableNo = payableNo;
    }

    /**
     * Keeps the given Date reference itself. Changing that Date afterwards also changes this
     * object's equals and hashCode results.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PayableAdjustLog)) return false;
        final PayableAdjustLog other = (PayableAdjustLog) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // can then refuse equality in both directions, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        final Object this$adjustId = this.getAdjustId();
        final Object other$adjustId = other.getAdjustId();
        // Null-safe check: two null ids count as equal, and a null id against a non-null one is
        // unequal.
        if (this$adjustId == null ? other$adjustId != null : !this$adjustId.equals(other$adjustId)) return false;
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
            return false;
        final Object this$outPurchaseOrderNo = this.getOutPurchaseOrderNo();
        final Object other$outPurchaseOrderNo = other.getOutPurchaseOrderNo();
        if (this$outPurchaseOrderNo == null ? other$outPurchaseOrderNo != null : !this$outPurchaseOrderNo.equals(other$outPurchaseOrderNo))
            return false;
        final Object this$adjustAmt = this.getAdjustAmt();
        final Object other$adjustAmt = other.getAdjustAmt();
        // BigDecimal.equals also compares scale, so an amount of 1.0 and one of 1.00 make the two
        // logs unequal even though the values match numerically.
        if (this$adjustAmt == null ? other$adjustAmt != null : !this$adjustAmt.equals(other$adjustAmt)) return false;
        final Object this$adjustedAmt = this.getAdjustedAmt();
        final Object other$adjustedAmt = other.getAdjustedAmt();
        if (this$adjustedAmt == null ? other$adjustedAmt != null : !this$adjustedAmt.equals(other$adjustedAmt))
            return false;
        final Object this$adjustType = this.getAdjustType();
        final Object other$adjustType = other.getAdjustType();
        if (this$adjustType == null ? other$adjustType != null : !this$adjustType.equals(other$adjustType))
            return false;
        final Object this$remarks = this.getRemarks();
        final Object other$remarks = other.getRemarks();
        if (this$remarks == null ? other$remarks != null : !this$remarks.equals(other$remarks)) return false;
        final Object this$payableNo = this.getPayableNo();
        final Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PayableAdjustLog;
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares into one hash, so equal objects always get equal
        // hashes. Each step multiplies by 59 and adds the field's hash, or 43 for null. With all
        // fields null, the result goes 1 → 1*59+43 = 102 → 102*59+43 = 6061, and so on. Int
        // overflow just wraps, which is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $adjustId = this.getAdjustId();
        result = result * PRIME + ($adjustId == null ? 43 : $adjustId.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $outPurchaseOrderNo = this.getOutPurchaseOrderNo();
        result = result * PRIME + ($outPurchaseOrderNo == null ? 43 : $outPurchaseOrderNo.hashCode());
        final Object $adjustAmt = this.getAdjustAmt();
        result = result * PRIME + ($adjustAmt == null ? 43 : $adjustAmt.hashCode());
        final Object $adjustedAmt = this.getAdjustedAmt();
        result = result * PRIME + ($adjustedAmt == null ? 43 : $adjustedAmt.hashCode());
        final Object $adjustType = this.getAdjustType();
        result = result * PRIME + ($adjustType == null ? 43 : $adjustType.hashCode());
        final Object $remarks = this.getRemarks();
        result = result * PRIME + ($remarks == null ? 43 : $remarks.hashCode());
        final Object $payableNo = this.getPayableNo();
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, with null fields shown as "null".
     */
    public String toString() {
        return "PayableAdjustLog(adjustId=" + this.getAdjustId() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", outPurchaseOrderNo=" + this.getOutPurchaseOrderNo() + ", adjustAmt=" + this.getAdjustAmt() + ", adjustedAmt=" + this.getAdjustedAmt() + ", adjustType=" + this.getAdjustType() + ", remarks=" + this.getRemarks() + ", payableNo=" + this.getPayableNo() + ", createTime=" + this.getCreateTime() + ")";
    }
}
