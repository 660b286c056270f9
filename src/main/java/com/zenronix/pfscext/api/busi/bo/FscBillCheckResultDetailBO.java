/*
 * Holds one row of a bill-check result: the bill date, order and payment identifiers, amounts, two
 * timestamps, status codes with their display names, channel, method, merchant, the check result
 * and a remark. It is the row type of the paged response FscBillCheckQryResultDetailBusiRspBO.
 * Apart from accessors it has only equals, hashCode and toString, and all three walk the same
 * eighteen fields in declaration order. Two rows are equal only when every field matches, and a
 * null matches only a null. Because the fields are mutable and hashCode reads them, a row must not
 * change while it is a key in a hash-based collection.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FscBillCheckResultDetailBO implements Serializable {
    /**
     * Keeping this id fixed lets rows serialized earlier still deserialize after compatible field
     * changes, while changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8123036292565656576L;
    /**
     * Kept as text rather than a Date, so equality compares the exact characters, and two
     * differently formatted spellings of the same day are unequal.
     */
    private String billDate;
    private String orderCode;
    private String payBillNo;
    /**
     * BigDecimal equality is scale-sensitive: a payAmt of 10.0 on one row and 10.00 on another
     * makes the rows unequal and usually gives them different hash codes.
     */
    private BigDecimal payAmt;
    /**
     * java.util.Date is mutable and the setter stores the caller's instance, so changing that Date
     * afterwards changes this row's equality and hash.
     */
    private Date paymentTime;
    /**
     * The status code and its display name are stored separately, and nothing in this class keeps
     * paymentStatusName in step with paymentStatus.
     */
    private String paymentStatus;
    private String paymentStatusName;
    private String recOrgName;
    private String transId;
    /**
     * The same scale-sensitive BigDecimal comparison as payAmt applies here.
     */
    private BigDecimal payFee;
    private String payChannelName;
    private String payMethodName;
    private String payStatusName;
    /**
     * This timestamp is separate from paymentTime, and both take part in equality independently,
     * so two rows must agree on each.
     */
    private Date payTime;
    private String merchantName;
    /**
     * checkResult and checkResultStr are independent fields, and nothing here derives one from the
     * other.
     */
    private String checkResult;
    private String checkResultStr;
    /**
     * Free text that also takes part in equality, so rows that differ only in remark are unequal.
     */
    private String remark;

    /**
     * Getters return the stored references directly, including the mutable Date fields.
     */
    public String getBillDate() {
        return this.billDate;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public String getPayBillNo() {
        return this.payBillNo;
    }

    public BigDecimal getPayAmt() {
        return this.payAmt;
    }

    public Date getPaymentTime() {
        return this.paymentTime;
    }

    public String getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getPaymentStatusName() {
        return this.paymentStatusName;
    }

    public String getRecOrgName() {
        return this.recOrgName;
    }

    public String getTransId() {
        return this.transId;
    }

    public BigDecimal getPayFee() {
        return this.payFee;
    }

    public String getPayChannelName() {
        return this.payChannelName;
    }

    public String getPayMethodName() {
        return this.payMethodName;
    }

    public String getPayStatusName() {
        return this.payStatusName;
    }

    public Date getPayTime() {
        return this.payTime;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public String getCheckResultStr() {
        return this.checkResultStr;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Setters accept any value, including null, without validation or copying; changing a field of
     * a row already held in a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public void setBillDate(final String billDate) {
        this.billDate = billDate;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayBillNo(final String payBillNo) {
        this.payBillNo = payBillNo;
    }

    public void setPayAmt(final BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * Stores the caller's Date object itself, so a later setTime on that object moves this row's
     * paymentTime too.
     */
    public void setPaymentTime(final Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentStatus(final String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusName(final String paymentStatusName) {
        this.paymentStatusName = paymentStatusName;
    }

    public void setRecOrgName(final String recOrgName) {
        this.recOrgName = recOrgName;
    }

    public void setTransId(final String transId) {
        this.transId = transId;
    }

    public void setPayFee(final BigDecimal payFee) {
        this.payFee = payFee;
    }

    public void setPayChannelName(final String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public void setPayMethodName(final String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setPayStatusName(final String payStatusName) {
        this.payStatusName = payStatusName;
    }

    /**
     * As with setPaymentTime, the Date reference is kept, not copied.
     */
    public void setPayTime(final Date payTime) {
        this.payTime = payTime;
    }

    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public void setCheckResult(final String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckResultStr(final String checkResultStr) {
        this.checkResultStr = checkResultStr;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; for
     * each field two nulls match, a null never matches a non-null, and otherwise the value's own
     * equals decides.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscBillCheckResultDetailBO)) {
            return false;
        } else {
            FscBillCheckResultDetailBO other = (FscBillCheckResultDetailBO)o;
            // Asks the other object whether it accepts this class, so a subclass that overrides
            // canEqual can refuse equality and keep equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled blocks and the negated checks below apply the same rule in two
                // forms: breaking out of a label means the field matched, and falling through to
                // return false means it did not.
                label191: {
                    // Values are read through the getters rather than the fields, so a subclass
                    // that overrides a getter changes what equals compares.
                    Object this$billDate = this.getBillDate();
                    Object other$billDate = other.getBillDate();
                    if (this$billDate == null) {
                        if (other$billDate == null) {
                            break label191;
                        }
                    } else if (this$billDate.equals(other$billDate)) {
                        break label191;
                    }

                    return false;
                }

                // In the negated form, a non-null value that fails equals, or a null facing a
                // non-null, returns false at once.
                Object this$orderCode = this.getOrderCode();
                Object other$orderCode = other.getOrderCode();
                if (this$orderCode == null) {
                    if (other$orderCode != null) {
                        return false;
                    }
                } else if (!this$orderCode.equals(other$orderCode)) {
                    return false;
                }

                label177: {
                    Object this$payBillNo = this.getPayBillNo();
                    Object other$payBillNo = other.getPayBillNo();
                    if (this$payBillNo == null) {
                        if (other$payBillNo == null) {
                            break label177;
                        }
                    } else if (this$payBillNo.equals(other$payBillNo)) {
                        break label177;
                    }

                    return false;
                }

                // With payAmt 5.0 on this row and 5.00 on the other, BigDecimal.equals sees
                // different scales and the method returns false at this point.
                label170: {
                    Object this$payAmt = this.getPayAmt();
                    Object other$payAmt = other.getPayAmt();
                    if (this$payAmt == null) {
                        if (other$payAmt == null) {
                            break label170;
                        }
                    } else if (this$payAmt.equals(other$payAmt)) {
                        break label170;
                    }

                    return false;
                }

                // Date.equals compares millisecond instants, so two distinct Date objects for the
                // same instant match.
                label163: {
                    Object this$paymentTime = this.getPaymentTime();
                    Object other$paymentTime = other.getPaymentTime();
                    if (this$paymentTime == null) {
                        if (other$paymentTime == null) {
                            break label163;
                        }
                    } else if (this$paymentTime.equals(other$paymentTime)) {
                        break label163;
                    }

                    return false;
                }

                // Status codes are compared by exact String equality, so any difference in case or
                // whitespace makes the rows unequal.
                Object this$paymentStatus = this.getPaymentStatus();
                Object other$paymentStatus = other.getPaymentStatus();
                if (this$paymentStatus == null) {
                    if (other$paymentStatus != null) {
                        return false;
                    }
                } else if (!this$paymentStatus.equals(other$paymentStatus)) {
                    return false;
                }

                label149: {
                    Object this$paymentStatusName = this.getPaymentStatusName();
                    Object other$paymentStatusName = other.getPaymentStatusName();
                    if (this$paymentStatusName == null) {
                        if (other$paymentStatusName == null) {
                            break label149;
                        }
                    } else if (this$paymentStatusName.equals(other$paymentStatusName)) {
                        break label149;
                    }

                    return false;
                }

                Object this$recOrgName = this.getRecOrgName();
                Object other$recOrgName = other.getRecOrgName();
                if (this$recOrgName == null) {
                    if (other$recOrgName != null) {
                        return false;
                    }
                } else if (!this$recOrgName.equals(other$recOrgName)) {
                    return false;
                }

                label135: {
                    Object this$transId = this.getTransId();
                    Object other$transId = other.getTransId();
                    if (this$transId == null) {
                        if (other$transId == null) {
                            break label135;
                        }
                    } else if (this$transId.equals(other$transId)) {
                        break label135;
                    }

                    return false;
                }

                // payFee values 0 and 0.00 also fail here, because BigDecimal.equals checks scale.
                Object this$payFee = this.getPayFee();
                Object other$payFee = other.getPayFee();
                if (this$payFee == null) {
                    if (other$payFee != null) {
                        return false;
                    }
                } else if (!this$payFee.equals(other$payFee)) {
                    return false;
                }

                Object this$payChannelName = this.getPayChannelName();
                Object other$payChannelName = other.getPayChannelName();
                if (this$payChannelName == null) {
                    if (other$payChannelName != null) {
                        return false;
                    }
                } else if (!this$payChannelName.equals(other$payChannelName)) {
                    return false;
                }

                label114: {
                    Object this$payMethodName = this.getPayMethodName();
                    Object other$payMethodName = other.getPayMethodName();
                    if (this$payMethodName == null) {
                        if (other$payMethodName == null) {
                            break label114;
                        }
                    } else if (this$payMethodName.equals(other$payMethodName)) {
                        break label114;
                    }

                    return false;
                }

                // payStatusName is a different field from paymentStatusName, and both are
                // compared.
                Object this$payStatusName = this.getPayStatusName();
                Object other$payStatusName = other.getPayStatusName();
                if (this$payStatusName == null) {
                    if (other$payStatusName != null) {
                        return false;
                    }
                } else if (!this$payStatusName.equals(other$payStatusName)) {
                    return false;
                }

                label100: {
                    Object this$payTime = this.getPayTime();
                    Object other$payTime = other.getPayTime();
                    if (this$payTime == null) {
                        if (other$payTime == null) {
                            break label100;
                        }
                    } else if (this$payTime.equals(other$payTime)) {
                        break label100;
                    }

                    return false;
                }

                Object this$merchantName = this.getMerchantName();
                Object other$merchantName = other.getMerchantName();
                if (this$merchantName == null) {
                    if (other$merchantName != null) {
                        return false;
                    }
                } else if (!this$merchantName.equals(other$merchantName)) {
                    return false;
                }

                label86: {
                    Object this$checkResult = this.getCheckResult();
                    Object other$checkResult = other.getCheckResult();
                    if (this$checkResult == null) {
                        if (other$checkResult == null) {
                            break label86;
                        }
                    } else if (this$checkResult.equals(other$checkResult)) {
                        break label86;
                    }

                    return false;
                }

                label79: {
                    Object this$checkResultStr = this.getCheckResultStr();
                    Object other$checkResultStr = other.getCheckResultStr();
                    if (this$checkResultStr == null) {
                        if (other$checkResultStr == null) {
                            break label79;
                        }
                    } else if (this$checkResultStr.equals(other$checkResultStr)) {
                        break label79;
                    }

                    return false;
                }

                Object this$remark = this.getRemark();
                Object other$remark = other.getRemark();
                if (this$remark == null) {
                    if (other$remark != null) {
                        return false;
                    }
                } else if (!this$remark.equals(other$remark)) {
                    return false;
                }

                // Reached only when all eighteen fields matched.
                return true;
            }
        }
    }

    /**
     * Hook that equals calls on the other object; a subclass that adds fields would override it to
     * accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscBillCheckResultDetailBO;
    }

    /**
     * Combines the same eighteen fields as equals, in the same order, so equal rows always produce
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // As in equals, values come from the getters, so overriding a getter in a subclass changes
        // the hash as well.
        Object $billDate = this.getBillDate();
        // Starting from 1, each field applies result = result * 59 + fieldHash, with 43 used for
        // null; for example a null billDate gives 1 * 59 + 43 = 102, and a null orderCode next
        // gives 102 * 59 + 43 = 6061.
        result = result * 59 + ($billDate == null ? 43 : $billDate.hashCode());
        Object $orderCode = this.getOrderCode();
        result = result * 59 + ($orderCode == null ? 43 : $orderCode.hashCode());
        Object $payBillNo = this.getPayBillNo();
        result = result * 59 + ($payBillNo == null ? 43 : $payBillNo.hashCode());
        Object $payAmt = this.getPayAmt();
        result = result * 59 + ($payAmt == null ? 43 : $payAmt.hashCode());
        Object $paymentTime = this.getPaymentTime();
        result = result * 59 + ($paymentTime == null ? 43 : $paymentTime.hashCode());
        Object $paymentStatus = this.getPaymentStatus();
        result = result * 59 + ($paymentStatus == null ? 43 : $paymentStatus.hashCode());
        Object $paymentStatusName = this.getPaymentStatusName();
        result = result * 59 + ($paymentStatusName == null ? 43 : $paymentStatusName.hashCode());
        Object $recOrgName = this.getRecOrgName();
        result = result * 59 + ($recOrgName == null ? 43 : $recOrgName.hashCode());
        Object $transId = this.getTransId();
        result = result * 59 + ($transId == null ? 43 : $transId.hashCode());
        Object $payFee = this.getPayFee();
        result = result * 59 + ($payFee == null ? 43 : $payFee.hashCode());
        Object $payChannelName = this.getPayChannelName();
        result = result * 59 + ($payChannelName == null ? 43 : $payChannelName.hashCode());
        Object $payMethodName = this.getPayMethodName();
        result = result * 59 + ($payMethodName == null ? 43 : $payMethodName.hashCode());
        Object $payStatusName = this.getPayStatusName();
        result = result * 59 + ($payStatusName == null ? 43 : $payStatusName.hashCode());
        Object $payTime = this.getPayTime();
        result = result * 59 + ($payTime == null ? 43 : $payTime.hashCode());
        Object $merchantName = this.getMerchantName();
        result = result * 59 + ($merchantName == null ? 43 : $merchantName.hashCode());
        Object $checkResult = this.getCheckResult();
        result = result * 59 + ($checkResult == null ? 43 : $checkResult.hashCode());
        Object $checkResultStr = this.getCheckResultStr();
        result = result * 59 + ($checkResultStr == null ? 43 : $checkResultStr.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        // For realistic rows the multiplications overflow int and wrap around silently, and the
        // result stays deterministic.
        return result;
    }

    /**
     * Prints every field in declaration order; null fields appear as the text null, Dates use
     * Date.toString in the JVM default time zone, and amounts use BigDecimal.toString, which may
     * show exponent notation.
     */
    @Override
    public String toString() {
        return "FscBillCheckResultDetailBO(billDate=" + this.getBillDate() + ", orderCode=" + this.getOrderCode() + ", payBillNo=" + this.getPayBillNo() + ", payAmt=" + this.getPayAmt() + ", paymentTime=" + this.getPaymentTime() + ", paymentStatus=" + this.getPaymentStatus() + ", paymentStatusName=" + this.getPaymentStatusName() + ", recOrgName=" + this.getRecOrgName() + ", transId=" + this.getTransId() + ", payFee=" + this.getPayFee() + ", payChannelName=" + this.getPayChannelName() + ", payMethodName=" + this.getPayMethodName() + ", payStatusName=" + this.getPayStatusName() + ", payTime=" + this.getPayTime() + ", merchantName=" + this.getMerchantName() + ", checkResult=" + this.getCheckResult() + ", checkResultStr=" + this.getCheckResultStr() + ", remark=" + this.getRemark() + ")";
    }
}
