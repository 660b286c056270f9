/*
 * Holds one pay configuration detail as a mutable bean: every field is a boxed or reference type
 * that may be null, and each has a plain getter and setter with no checks or conversion. equals,
 * hashCode and toString read the fields through the getters rather than directly, so a subclass
 * that overrides a getter changes what all three see. equals and hashCode walk the same 24 fields
 * in the same order and must be kept in step whenever a field is added or removed. canEqual is the
 * hook that keeps equality symmetric across subclasses. Because the class is Serializable, every
 * value held at write time, lists and dates included, must itself be serializable.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Flat record of one pay configuration detail row. payConfigDetailIds and payConfigIdList hold id
 * lists beside the single ids, and both take part in equals, hashCode and toString like any other
 * field.
 */
public class PayConfigDetail implements Serializable {
    /**
     * Primary id of the detail row, null until a setter fills it. equals compares it first, so
     * rows with different ids return false at the first check, while rows with equal ids still
     * have all 23 remaining fields compared.
     */
    private Long payConfigDetailId;

    /**
     * The setter keeps the list reference it is given and the getter hands that same reference
     * back. Changes the caller makes to the list show through here and alter equals and hashCode.
     */
    private List<Long> payConfigDetailIds;

    /**
     * Single id of the owning configuration. payConfigIdList further down is a separate field, and
     * setting one never changes the other, so callers that use both must fill each themselves.
     */
    private Long payConfigId;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private Long exceptId;

    private String exceptName;

    /**
     * Boxed flag, so null, 0 and 1 are three distinct states for equals and hashCode. Unboxing a
     * null here into an int, for example in a comparison with an int literal, throws
     * NullPointerException.
     */
    private Integer isExcept;

    private String payType;

    /**
     * BigDecimal equality checks scale as well as value. A ratio of 0.5 and one of 0.50 make two
     * details unequal, with different hashes.
     */
    private BigDecimal dwnPaymentRatio;

    /**
     * The scale rule noted on dwnPaymentRatio holds here as well, and for overdraftQuota,
     * usedQuota, balance and overdueRate below: a value of 0.2 and one of 0.20 make two details
     * unequal.
     */
    private BigDecimal checkPaymentRatio;

    /**
     * Boxed so an unset value stays null rather than turning into 0. equals treats two nulls as
     * equal but a null against 0 as different.
     */
    private Integer days;

    private BigDecimal overdraftQuota;

    private BigDecimal usedQuota;

    private BigDecimal balance;
    /**
     * 逾期费率
     */
    private BigDecimal overdueRate;

    /**
     * Date is mutable and is stored by reference. The getter returns that same object, so calling
     * setTime on it, from here or through the caller's own reference, changes this detail's
     * equality and hash.
     */
    private Date updateTime;

    private Long updateUserId;

    private String updateUserName;

    private String remark;

    /**
     * isDelete and isUsed are compared with Integer.equals, which compares int values. Two Integer
     * objects from different sources therefore match whenever their values agree, whatever their
     * identity.
     */
    private Integer isDelete;

    private Integer isUsed;

    /**
     * Held by reference in the same way as payConfigDetailIds. When the detail is serialized, the
     * list's runtime class must be Serializable, or ObjectOutputStream throws
     * NotSerializableException on write.
     */
    private List<Long> payConfigIdList;

    /**
     * A fixed serialVersionUID lets streams written before a compatible field change still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    public Long getPayConfigDetailId() {
        return payConfigDetailId;
    }

    public List<Long> getPayConfigDetailIds() {
        return payConfigDetailIds;
    }

    public Long getPayConfigId() {
        return payConfigId;
    }

    public String getPayBusiType() {
        return payBusiType;
    }

    public String getPaySubClass() {
        return paySubClass;
    }

    public String getPaySubType() {
        return paySubType;
    }

    public Long getExceptId() {
        return exceptId;
    }

    public String getExceptName() {
        return exceptName;
    }

    public Integer getIsExcept() {
        return isExcept;
    }

    public String getPayType() {
        return payType;
    }

    public BigDecimal getDwnPaymentRatio() {
        return dwnPaymentRatio;
    }

    public BigDecimal getCheckPaymentRatio() {
        return checkPaymentRatio;
    }

    public Integer getDays() {
        return days;
    }

    public BigDecimal getOverdraftQuota() {
        return overdraftQuota;
    }

    public BigDecimal getUsedQuota() {
        return usedQuota;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getOverdueRate() {
        return overdueRate;
    }

    public void setOverdueRate(BigDecimal overdueRate) {
        this.overdueRate = overdueRate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Integer getIsUsed() {
        return isUsed;
    }

    public List<Long> getPayConfigIdList() {
        return payConfigIdList;
    }

    public void setPayConfigDetailId(Long payConfigDetailId) {
        this.payConfigDetailId = payConfigDetailId;
    }

    /**
     * Null is accepted and kept as null. hashCode then mixes in 43 for this field in place of a
     * list hash, and equals matches it only against another null, never against an empty list.
     */
    public void setPayConfigDetailIds(List<Long> payConfigDetailIds) {
        this.payConfigDetailIds = payConfigDetailIds;
    }

    public void setPayConfigId(Long payConfigId) {
        this.payConfigId = payConfigId;
    }

    public void setPayBusiType(String payBusiType) {
        this.payBusiType = payBusiType;
    }

    public void setPaySubClass(String paySubClass) {
        this.paySubClass = paySubClass;
    }

    public void setPaySubType(String paySubType) {
        this.paySubType = paySubType;
    }

    public void setExceptId(Long exceptId) {
        this.exceptId = exceptId;
    }

    public void setExceptName(String exceptName) {
        this.exceptName = exceptName;
    }

    public void setIsExcept(Integer isExcept) {
        this.isExcept = isExcept;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setDwnPaymentRatio(BigDecimal dwnPaymentRatio) {
        this.dwnPaymentRatio = dwnPaymentRatio;
    }

    public void setCheckPaymentRatio(BigDecimal checkPaymentRatio) {
        this.checkPaymentRatio = checkPaymentRatio;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setOverdraftQuota(BigDecimal overdraftQuota) {
        this.overdraftQuota = overdraftQuota;
    }

    public void setUsedQuota(BigDecimal usedQuota) {
        this.usedQuota = usedQuota;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUsed(Integer isUsed) {
        this.isUsed = isUsed;
    }

    public void setPayConfigIdList(List<Long> payConfigIdList) {
        this.payConfigIdList = payConfigIdList;
    }

    /**
     * Equality covers every field, updateTime and the audit fields included. Two rows with the
     * same configuration but a different update time or remark are not equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, so the 24 field comparisons below are
        // skipped when both references are the same.
        if (o == this)
            return true;
        // Fails for null and for objects of other types before any field is read, so no getter is
        // called on a null.
        if (!(o instanceof PayConfigDetail))
            return false;
        // The cast cannot fail, because the instanceof check above has already returned false for
        // every other type and for null.
        PayConfigDetail other = (PayConfigDetail) o;
        // Lets a subclass whose canEqual accepts only its own type refuse a plain PayConfigDetail,
        // so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this))
            return false;
        // Each block below reads one field through its getter on both sides. A null on this side
        // matches only a null on the other; otherwise the field's own equals decides. The first
        // mismatch returns false and leaves the later fields unchecked, so the order of blocks
        // affects speed, not the result.
        Object this$payConfigDetailId = this.getPayConfigDetailId();
        Object other$payConfigDetailId = other.getPayConfigDetailId();
        if (this$payConfigDetailId == null ? other$payConfigDetailId != null : !this$payConfigDetailId.equals(other$payConfigDetailId))
            return false;
        Object this$payConfigDetailIds = this.getPayConfigDetailIds();
        Object other$payConfigDetailIds = other.getPayConfigDetailIds();
        // List equality is by element and order, so ids [1, 2] and [2, 1] differ. An empty list
        // and null also differ.
        if (this$payConfigDetailIds == null ? other$payConfigDetailIds != null : !this$payConfigDetailIds.equals(other$payConfigDetailIds))
            return false;
        Object this$payConfigId = this.getPayConfigId();
        Object other$payConfigId = other.getPayConfigId();
        if (this$payConfigId == null ? other$payConfigId != null : !this$payConfigId.equals(other$payConfigId))
            return false;
        Object this$payBusiType = this.getPayBusiType();
        Object other$payBusiType = other.getPayBusiType();
        if (this$payBusiType == null ? other$payBusiType != null : !this$payBusiType.equals(other$payBusiType))
            return false;
        Object this$paySubClass = this.getPaySubClass();
        Object other$paySubClass = other.getPaySubClass();
        if (this$paySubClass == null ? other$paySubClass != null : !this$paySubClass.equals(other$paySubClass))
            return false;
        Object this$paySubType = this.getPaySubType();
        Object other$paySubType = other.getPaySubType();
        if (this$paySubType == null ? other$paySubType != null : !this$paySubType.equals(other$paySubType))
            return false;
        Object this$exceptId = this.getExceptId();
        Object other$exceptId = other.getExceptId();
        if (this$exceptId == null ? other$exceptId != null : !this$exceptId.equals(other$exceptId))
            return false;
        Object this$exceptName = this.getExceptName();
        Object other$exceptName = other.getExceptName();
        if (this$exceptName == null ? other$exceptName != null : !this$exceptName.equals(other$exceptName))
            return false;
        Object this$isExcept = this.getIsExcept();
        Object other$isExcept = other.getIsExcept();
        if (this$isExcept == null ? other$isExcept != null : !this$isExcept.equals(other$isExcept))
            return false;
        Object this$payType = this.getPayType();
        Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType))
            return false;
        Object this$dwnPaymentRatio = this.getDwnPaymentRatio();
        Object other$dwnPaymentRatio = other.getDwnPaymentRatio();
        if (this$dwnPaymentRatio == null ? other$dwnPaymentRatio != null : !this$dwnPaymentRatio.equals(other$dwnPaymentRatio))
            return false;
        Object this$checkPaymentRatio = this.getCheckPaymentRatio();
        Object other$checkPaymentRatio = other.getCheckPaymentRatio();
        if (this$checkPaymentRatio == null ? other$checkPaymentRatio != null : !this$checkPaymentRatio.equals(other$checkPaymentRatio))
            return false;
        Object this$days = this.getDays();
        Object other$days = other.getDays();
        if (this$days == null ? other$days != null : !this$days.equals(other$days))
            return false;
        Object this$overdraftQuota = this.getOverdraftQuota();
        Object other$overdraftQuota = other.getOverdraftQuota();
        if (this$overdraftQuota == null ? other$overdraftQuota != null : !this$overdraftQuota.equals(other$overdraftQuota))
            return false;
        Object this$usedQuota = this.getUsedQuota();
        Object other$usedQuota = other.getUsedQuota();
        if (this$usedQuota == null ? other$usedQuota != null : !this$usedQuota.equals(other$usedQuota))
            return false;
        Object this$balance = this.getBalance();
        Object other$balance = other.getBalance();
        if (this$balance == null ? other$balance != null : !this$balance.equals(other$balance))
            return false;
        Object this$overdueRate = this.getOverdueRate();
        Object other$overdueRate = other.getOverdueRate();
        if (this$overdueRate == null ? other$overdueRate != null : !this$overdueRate.equals(other$overdueRate))
            return false;
        Object this$updateTime = this.getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        // Date equality compares the millisecond instant, so timestamps that show the same second
        // may still differ.
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$updateUserId = this.getUpdateUserId();
        Object other$updateUserId = other.getUpdateUserId();
        if (this$updateUserId == null ? other$updateUserId != null : !this$updateUserId.equals(other$updateUserId))
            return false;
        Object this$updateUserName = this.getUpdateUserName();
        Object other$updateUserName = other.getUpdateUserName();
        if (this$updateUserName == null ? other$updateUserName != null : !this$updateUserName.equals(other$updateUserName))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
            return false;
        Object this$isDelete = this.getIsDelete();
        Object other$isDelete = other.getIsDelete();
        if (this$isDelete == null ? other$isDelete != null : !this$isDelete.equals(other$isDelete))
            return false;
        Object this$isUsed = this.getIsUsed();
        Object other$isUsed = other.getIsUsed();
        if (this$isUsed == null ? other$isUsed != null : !this$isUsed.equals(other$isUsed))
            return false;
        Object this$payConfigIdList = this.getPayConfigIdList();
        Object other$payConfigIdList = other.getPayConfigIdList();
        if (this$payConfigIdList == null ? other$payConfigIdList != null : !this$payConfigIdList.equals(other$payConfigIdList))
            return false;
        // Reached only when all 24 compared fields matched, each either both null or equal by its
        // own equals.
        return true;
    }

    /**
     * Returns true for any PayConfigDetail, subclasses included. A subclass that adds fields and
     * overrides equals should override this too, so it accepts only its own type and a.equals(b)
     * stays in agreement with b.equals(a).
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayConfigDetail;
    }

    /**
     * Must hash exactly the fields that equals compares. A field added to one and not the other
     * breaks hash-based collections.
     */
    @Override
    public int hashCode() {
        // Each step is result * 59 plus the field hash, with 43 added for a null field. With id 5
        // and a null id list: 1*59+5 = 64, then 64*59+43 = 3819, and so on. Int overflow over the
        // 24 fields wraps silently, which still gives a usable hash.
        final int PRIME = 59;
        // Starting at 1, the first field's hash is added to 59. Each later step multiplies by 59
        // again, so the same values in different fields give a different result; swapping the
        // values of exceptId and updateUserId usually changes the hash.
        int result = 1;
        Object $payConfigDetailId = this.getPayConfigDetailId();
        // Long.hashCode folds the high and low 32 bits together, so ids below 2^31 hash to their
        // own value, which is why id 5 adds exactly 5 in the example above.
        result = result * PRIME + ($payConfigDetailId == null ? 43 : $payConfigDetailId.hashCode());
        Object $payConfigDetailIds = this.getPayConfigDetailIds();
        result = result * PRIME + ($payConfigDetailIds == null ? 43 : $payConfigDetailIds.hashCode());
        Object $payConfigId = this.getPayConfigId();
        result = result * PRIME + ($payConfigId == null ? 43 : $payConfigId.hashCode());
        Object $payBusiType = this.getPayBusiType();
        // String.hashCode depends on the full character content and is case-sensitive, so business
        // types that differ only in letter case give different hashes, matching equals.
        result = result * PRIME + ($payBusiType == null ? 43 : $payBusiType.hashCode());
        Object $paySubClass = this.getPaySubClass();
        result = result * PRIME + ($paySubClass == null ? 43 : $paySubClass.hashCode());
        Object $paySubType = this.getPaySubType();
        result = result * PRIME + ($paySubType == null ? 43 : $paySubType.hashCode());
        Object $exceptId = this.getExceptId();
        result = result * PRIME + ($exceptId == null ? 43 : $exceptId.hashCode());
        Object $exceptName = this.getExceptName();
        result = result * PRIME + ($exceptName == null ? 43 : $exceptName.hashCode());
        Object $isExcept = this.getIsExcept();
        // Integer.hashCode is the int value itself, so an isExcept of 1 adds 1 at this step and an
        // isExcept of 0 adds 0, both differing from the 43 used for null.
        result = result * PRIME + ($isExcept == null ? 43 : $isExcept.hashCode());
        Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        Object $dwnPaymentRatio = this.getDwnPaymentRatio();
        // As in equals, a scale change in a BigDecimal changes the hash even when the numeric
        // value is the same.
        result = result * PRIME + ($dwnPaymentRatio == null ? 43 : $dwnPaymentRatio.hashCode());
        Object $checkPaymentRatio = this.getCheckPaymentRatio();
        result = result * PRIME + ($checkPaymentRatio == null ? 43 : $checkPaymentRatio.hashCode());
        Object $days = this.getDays();
        result = result * PRIME + ($days == null ? 43 : $days.hashCode());
        Object $overdraftQuota = this.getOverdraftQuota();
        result = result * PRIME + ($overdraftQuota == null ? 43 : $overdraftQuota.hashCode());
        Object $usedQuota = this.getUsedQuota();
        result = result * PRIME + ($usedQuota == null ? 43 : $usedQuota.hashCode());
        Object $balance = this.getBalance();
        result = result * PRIME + ($balance == null ? 43 : $balance.hashCode());
        Object $overdueRate = this.getOverdueRate();
        result = result * PRIME + ($overdueRate == null ? 43 : $overdueRate.hashCode());
        Object $updateTime = this.getUpdateTime();
        // Date.hashCode folds its millisecond value, so an update time moved by a single
        // millisecond gives a different hash, in line with the Date comparison in equals.
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $updateUserId = this.getUpdateUserId();
        result = result * PRIME + ($updateUserId == null ? 43 : $updateUserId.hashCode());
        Object $updateUserName = this.getUpdateUserName();
        result = result * PRIME + ($updateUserName == null ? 43 : $updateUserName.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $isDelete = this.getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : $isDelete.hashCode());
        Object $isUsed = this.getIsUsed();
        result = result * PRIME + ($isUsed == null ? 43 : $isUsed.hashCode());
        Object $payConfigIdList = this.getPayConfigIdList();
        // The list hash depends on element order and is recomputed on every call. A list changed
        // after the object is put into a HashSet or used as a HashMap key leaves the object
        // unfindable there.
        result = result * PRIME + ($payConfigIdList == null ? 43 : $payConfigIdList.hashCode());
        // Equal details always give equal results here, because both methods read the same 24
        // getters. Unequal details can still produce the same int, which hash-based collections
        // resolve through equals.
        return result;
    }

    /**
     * Prints every field, both id lists included, with null fields shown as "null". Long lists
     * make this string long.
     */
    @Override
    public String toString() {
        // Built by string concatenation through the getters. BigDecimal values print through their
        // toString, which may use exponent notation such as 1E+3, and updateTime prints through
        // Date.toString in the JVM default time zone, so the output is meant for reading and logs
        // rather than for parsing back into a detail.
        return "PayConfigDetail(payConfigDetailId=" + this.getPayConfigDetailId() + ", payConfigDetailIds=" + this.getPayConfigDetailIds() + ", payConfigId=" + this.getPayConfigId() + ", payBusiType=" + this.getPayBusiType() + ", paySubClass=" + this.getPaySubClass() +
                ", paySubType=" + this.getPaySubType()
                + ", exceptId=" + this.getExceptId() + ", exceptName=" + this.getExceptName() + ", isExcept=" + this.getIsExcept() + ", payType=" + this.getPayType() + ", dwnPaymentRatio=" + this.getDwnPaymentRatio() + ", checkPaymentRatio=" + this.getCheckPaymentRatio() + ", days=" + this.getDays() + ", overdraftQuota=" + this.getOverdraftQuota() + ", usedQuota=" + this.getUsedQuota() + ", balance=" + this.getBalance() + ", updateTime=" + this.getUpdateTime() + ", updateUserId=" + this.getUpdateUserId() + ", updateUserName=" + this.getUpdateUserName() + ", remark=" + this.getRemark() + ", isDelete=" + this.getIsDelete() + ", isUsed=" + this.getIsUsed() + ", payConfigIdList=" + this.getPayConfigIdList() + ")";
    }
}
