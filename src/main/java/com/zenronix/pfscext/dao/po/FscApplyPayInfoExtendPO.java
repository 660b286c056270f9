/*
 * Extends the payment record FscApplyPayInfoPO with extra fields for filtering. These are
 * exact-value fields, "Like" fields (fuzzy-match fields, per their own comments), list fields for
 * multi-value matching, a start and end date pair, and a minimum and maximum amount pair. The
 * class adds no logic beyond accessors. Its equals and hashCode first delegate to the parent and
 * then fold in every field declared here, so two instances match only when both inherited and
 * added state agree. toString prints only the fields declared in this class.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 付款表
 *
 */
public class FscApplyPayInfoExtendPO extends FscApplyPayInfoPO{
	
	/**
	 * Fixes the serialized form of this class; changing the value makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -8505415285162374016L;
	
	/**
	 * Counterpart of the inherited pay number for fuzzy matching, following the same "Like"
	 * pairing as payableNo and payableNoLike below.
	 */
	private String paynoLike;
	
	private String payableNo;//付款单号
	
	private String payableNoLike; 
	
	private String purchaserId;
	
	private String purchaserIdLike;

	private Date paidDate;   //付款时间
	
	private Integer payableType; //应付类型 
	
	/**
	 * Multi-value companion to payableType; the two are stored and compared independently, so
	 * setting one does not clear or fill the other.
	 */
	private List<Integer> payableTypeList;
	
	private Long purchaseNo;  //乙方商户编码（非入账主体）
	
	private String purchaseName;  //乙方商户名称（非入账主体）
	
	private Integer busiModel;   //业务模式
	
	/**
	 * Multi-value companion to busiModel, kept separately in the same way as payableTypeList.
	 */
	private List<Integer> busiModels;
	
	private String purchaseOrderCode;  //采购单号
	
	private String purchaseOrderCodeLike; //采购单号模糊查询字段 
	
	private String applyNo;  //申请单号
	
	private String applyNoLike;  //申请单号模糊查询字段
	
	private String notificationNo;  //结算单号
	
	private String notificationNoLike;  //结算单号模糊查询字段
	
	/**
	 * Together with endDate forms a range; nothing in this class checks that startDate is before
	 * endDate or that either is set.
	 */
	private Date startDate;
	
	private Date endDate;
	
	/**
	 * Lower end of an amount range paired with maxPayAmt; no ordering between the two is enforced
	 * here.
	 */
	private BigDecimal minPayAmt;  //最小付款金额
	
	private BigDecimal maxPayAmt;  //最大付款金额

	@Override
	public boolean equals(final Object o) {
		// Identity short-cut: an object always equals itself, so the field checks are skipped.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without any further
		// work.
		if (!(o instanceof FscApplyPayInfoExtendPO)) return false;
		final FscApplyPayInfoExtendPO other = (FscApplyPayInfoExtendPO) o;
		// Asks the other object whether it accepts this class. A subclass that overrides canEqual
		// can refuse equality with a plain FscApplyPayInfoExtendPO, which keeps a.equals(b) and
		// b.equals(a) in agreement.
		if (!other.canEqual((Object) this)) return false;
		// Inherited fields must also match, as decided by FscApplyPayInfoPO.equals; only then are
		// the fields added here compared.
		if (!super.equals(o)) return false;
		final Object this$paynoLike = this.getPaynoLike();
		final Object other$paynoLike = other.getPaynoLike();
		// Null-safe comparison used for every field: two nulls count as equal, one null against a
		// value counts as unequal, otherwise the value's own equals decides.
		if (this$paynoLike == null ? other$paynoLike != null : !this$paynoLike.equals(other$paynoLike)) return false;
		final Object this$payableNo = this.getPayableNo();
		final Object other$payableNo = other.getPayableNo();
		if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo)) return false;
		final Object this$payableNoLike = this.getPayableNoLike();
		final Object other$payableNoLike = other.getPayableNoLike();
		if (this$payableNoLike == null ? other$payableNoLike != null : !this$payableNoLike.equals(other$payableNoLike))
			return false;
		final Object this$purchaserId = this.getPurchaserId();
		final Object other$purchaserId = other.getPurchaserId();
		if (this$purchaserId == null ? other$purchaserId != null : !this$purchaserId.equals(other$purchaserId))
			return false;
		final Object this$purchaserIdLike = this.getPurchaserIdLike();
		final Object other$purchaserIdLike = other.getPurchaserIdLike();
		if (this$purchaserIdLike == null ? other$purchaserIdLike != null : !this$purchaserIdLike.equals(other$purchaserIdLike))
			return false;
		final Object this$paidDate = this.getPaidDate();
		final Object other$paidDate = other.getPaidDate();
		// Date.equals compares the millisecond instant, so two dates on the same day but a second
		// apart are unequal.
		if (this$paidDate == null ? other$paidDate != null : !this$paidDate.equals(other$paidDate)) return false;
		final Object this$payableType = this.getPayableType();
		final Object other$payableType = other.getPayableType();
		if (this$payableType == null ? other$payableType != null : !this$payableType.equals(other$payableType))
			return false;
		final Object this$payableTypeList = this.getPayableTypeList();
		final Object other$payableTypeList = other.getPayableTypeList();
		// List.equals is element-by-element and order-sensitive: [1, 2] and [2, 1] are unequal,
		// and an empty list is unequal to null.
		if (this$payableTypeList == null ? other$payableTypeList != null : !this$payableTypeList.equals(other$payableTypeList))
			return false;
		final Object this$purchaseNo = this.getPurchaseNo();
		final Object other$purchaseNo = other.getPurchaseNo();
		if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
			return false;
		final Object this$purchaseName = this.getPurchaseName();
		final Object other$purchaseName = other.getPurchaseName();
		if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
			return false;
		final Object this$busiModel = this.getBusiModel();
		final Object other$busiModel = other.getBusiModel();
		if (this$busiModel == null ? other$busiModel != null : !this$busiModel.equals(other$busiModel)) return false;
		final Object this$busiModels = this.getBusiModels();
		final Object other$busiModels = other.getBusiModels();
		if (this$busiModels == null ? other$busiModels != null : !this$busiModels.equals(other$busiModels))
			return false;
		final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
		final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
		if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
			return false;
		final Object this$purchaseOrderCodeLike = this.getPurchaseOrderCodeLike();
		final Object other$purchaseOrderCodeLike = other.getPurchaseOrderCodeLike();
		if (this$purchaseOrderCodeLike == null ? other$purchaseOrderCodeLike != null : !this$purchaseOrderCodeLike.equals(other$purchaseOrderCodeLike))
			return false;
		final Object this$applyNo = this.getApplyNo();
		final Object other$applyNo = other.getApplyNo();
		if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
		final Object this$applyNoLike = this.getApplyNoLike();
		final Object other$applyNoLike = other.getApplyNoLike();
		if (this$applyNoLike == null ? other$applyNoLike != null : !this$applyNoLike.equals(other$applyNoLike))
			return false;
		final Object this$notificationNo = this.getNotificationNo();
		final Object other$notificationNo = other.getNotificationNo();
		if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
			return false;
		final Object this$notificationNoLike = this.getNotificationNoLike();
		final Object other$notificationNoLike = other.getNotificationNoLike();
		if (this$notificationNoLike == null ? other$notificationNoLike != null : !this$notificationNoLike.equals(other$notificationNoLike))
			return false;
		final Object this$startDate = this.getStartDate();
		final Object other$startDate = other.getStartDate();
		if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
		final Object this$endDate = this.getEndDate();
		final Object other$endDate = other.getEndDate();
		if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
		final Object this$minPayAmt = this.getMinPayAmt();
		final Object other$minPayAmt = other.getMinPayAmt();
		// BigDecimal.equals also compares scale, so minPayAmt values of 10.0 and 10.00 make two
		// otherwise identical objects unequal; the same holds for maxPayAmt below.
		if (this$minPayAmt == null ? other$minPayAmt != null : !this$minPayAmt.equals(other$minPayAmt)) return false;
		final Object this$maxPayAmt = this.getMaxPayAmt();
		final Object other$maxPayAmt = other.getMaxPayAmt();
		if (this$maxPayAmt == null ? other$maxPayAmt != null : !this$maxPayAmt.equals(other$maxPayAmt)) return false;
		// Reached only when the parent check and every field added here have matched.
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		// Used by equals on the other object; returning true for any instance of this class or its
		// subclasses lets them compare unless a subclass narrows it.
		return other instanceof FscApplyPayInfoExtendPO;
	}

	@Override
	public int hashCode() {
		// Combines hashes in the same field order as equals: each step multiplies the running
		// result by 59 and adds the field's hash, or 43 for null.
		final int PRIME = 59;
		// Seeding from the parent's hash keeps hashCode consistent with equals, which also
		// requires the parent to match. As an example, with a parent hash of 0 and paynoLike and
		// payableNo both null, the result goes 0*59+43 = 43, then 43*59+43 = 2580.
		int result = super.hashCode();
		final Object $paynoLike = this.getPaynoLike();
		// Integer overflow from repeated multiplication wraps around silently, which is harmless
		// for a hash. Because every field is mutable, changing one after the object is placed in a
		// HashSet or used as a HashMap key changes its hash, and the entry can no longer be found.
		result = result * PRIME + ($paynoLike == null ? 43 : $paynoLike.hashCode());
		final Object $payableNo = this.getPayableNo();
		result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
		final Object $payableNoLike = this.getPayableNoLike();
		result = result * PRIME + ($payableNoLike == null ? 43 : $payableNoLike.hashCode());
		final Object $purchaserId = this.getPurchaserId();
		result = result * PRIME + ($purchaserId == null ? 43 : $purchaserId.hashCode());
		final Object $purchaserIdLike = this.getPurchaserIdLike();
		result = result * PRIME + ($purchaserIdLike == null ? 43 : $purchaserIdLike.hashCode());
		final Object $paidDate = this.getPaidDate();
		result = result * PRIME + ($paidDate == null ? 43 : $paidDate.hashCode());
		final Object $payableType = this.getPayableType();
		result = result * PRIME + ($payableType == null ? 43 : $payableType.hashCode());
		final Object $payableTypeList = this.getPayableTypeList();
		result = result * PRIME + ($payableTypeList == null ? 43 : $payableTypeList.hashCode());
		final Object $purchaseNo = this.getPurchaseNo();
		result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
		final Object $purchaseName = this.getPurchaseName();
		result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
		final Object $busiModel = this.getBusiModel();
		result = result * PRIME + ($busiModel == null ? 43 : $busiModel.hashCode());
		final Object $busiModels = this.getBusiModels();
		result = result * PRIME + ($busiModels == null ? 43 : $busiModels.hashCode());
		final Object $purchaseOrderCode = this.getPurchaseOrderCode();
		result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
		final Object $purchaseOrderCodeLike = this.getPurchaseOrderCodeLike();
		result = result * PRIME + ($purchaseOrderCodeLike == null ? 43 : $purchaseOrderCodeLike.hashCode());
		final Object $applyNo = this.getApplyNo();
		result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
		final Object $applyNoLike = this.getApplyNoLike();
		result = result * PRIME + ($applyNoLike == null ? 43 : $applyNoLike.hashCode());
		final Object $notificationNo = this.getNotificationNo();
		result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
		final Object $notificationNoLike = this.getNotificationNoLike();
		result = result * PRIME + ($notificationNoLike == null ? 43 : $notificationNoLike.hashCode());
		final Object $startDate = this.getStartDate();
		result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
		final Object $endDate = this.getEndDate();
		result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
		final Object $minPayAmt = this.getMinPayAmt();
		// BigDecimal.hashCode also depends on scale, matching the scale-sensitive equals above, so
		// 10.0 and 10.00 usually hash differently.
		result = result * PRIME + ($minPayAmt == null ? 43 : $minPayAmt.hashCode());
		final Object $maxPayAmt = this.getMaxPayAmt();
		result = result * PRIME + ($maxPayAmt == null ? 43 : $maxPayAmt.hashCode());
		return result;
	}

	public String getPaynoLike() {
		return this.paynoLike;
	}

	public String getPayableNo() {
		return this.payableNo;
	}

	public String getPayableNoLike() {
		return this.payableNoLike;
	}

	public String getPurchaserId() {
		return this.purchaserId;
	}

	public String getPurchaserIdLike() {
		return this.purchaserIdLike;
	}

	public Date getPaidDate() {
		return this.paidDate;
	}

	public Integer getPayableType() {
		return this.payableType;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes the caller makes to it also
	 * change this object and its hashCode.
	 */
	public List<Integer> getPayableTypeList() {
		return this.payableTypeList;
	}

	public Long getPurchaseNo() {
		return this.purchaseNo;
	}

	public String getPurchaseName() {
		return this.purchaseName;
	}

	public Integer getBusiModel() {
		return this.busiModel;
	}

	/**
	 * Like getPayableTypeList, hands out the stored list reference directly.
	 */
	public List<Integer> getBusiModels() {
		return this.busiModels;
	}

	public String getPurchaseOrderCode() {
		return this.purchaseOrderCode;
	}

	public String getPurchaseOrderCodeLike() {
		return this.purchaseOrderCodeLike;
	}

	public String getApplyNo() {
		return this.applyNo;
	}

	public String getApplyNoLike() {
		return this.applyNoLike;
	}

	public String getNotificationNo() {
		return this.notificationNo;
	}

	public String getNotificationNoLike() {
		return this.notificationNoLike;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public BigDecimal getMinPayAmt() {
		return this.minPayAmt;
	}

	public BigDecimal getMaxPayAmt() {
		return this.maxPayAmt;
	}

	public void setPaynoLike(final String paynoLike) {
		this.paynoLike = paynoLike;
	}

	public void setPayableNo(final String payableNo) {
		this.payableNo = payableNo;
	}

	public void setPayableNoLike(final String payableNoLike) {
		this.payableNoLike = payableNoLike;
	}

	public void setPurchaserId(final String purchaserId) {
		this.purchaserId = purchaserId;
	}

	public void setPurchaserIdLike(final String purchaserIdLike) {
		this.purchaserIdLike = purchaserIdLike;
	}

	public void setPaidDate(final Date paidDate) {
		this.paidDate = paidDate;
	}

	public void setPayableType(final Integer payableType) {
		this.payableType = payableType;
	}

	/**
	 * Keeps the caller's list reference; later changes to that list by the caller show up in this
	 * object.
	 */
	public void setPayableTypeList(final List<Integer> payableTypeList) {
		this.payableTypeList = payableTypeList;
	}

	public void setPurchaseNo(final Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public void setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public void setBusiModel(final Integer busiModel) {
		this.busiModel = busiModel;
	}

	/**
	 * Stores the given list reference as is, the same as setPayableTypeList; null is accepted and
	 * counts as "unset" in equals and hashCode.
	 */
	public void setBusiModels(final List<Integer> busiModels) {
		this.busiModels = busiModels;
	}

	public void setPurchaseOrderCode(final String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public void setPurchaseOrderCodeLike(final String purchaseOrderCodeLike) {
		this.purchaseOrderCodeLike = purchaseOrderCodeLike;
	}

	public void setApplyNo(final String applyNo) {
		this.applyNo = applyNo;
	}

	public void setApplyNoLike(final String applyNoLike) {
		this.applyNoLike = applyNoLike;
	}

	public void setNotificationNo(final String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public void setNotificationNoLike(final String notificationNoLike) {
		this.notificationNoLike = notificationNoLike;
	}

	/**
	 * Stores the given Date reference; Date is mutable, so a caller changing it afterwards alters
	 * this object's state too, and the same applies to setEndDate and setPaidDate.
	 */
	public void setStartDate(final Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(final Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Accepts any BigDecimal, including null and negative values; no check against maxPayAmt
	 * happens here.
	 */
	public void setMinPayAmt(final BigDecimal minPayAmt) {
		this.minPayAmt = minPayAmt;
	}

	public void setMaxPayAmt(final BigDecimal maxPayAmt) {
		this.maxPayAmt = maxPayAmt;
	}

	@Override
	public String toString() {
		// Built from the getters of the fields declared here only, so the output shows none of the
		// inherited FscApplyPayInfoPO state; nulls print as "null" and lists print their elements
		// in order.
		return "FscApplyPayInfoExtendPO(paynoLike=" + this.getPaynoLike() + ", payableNo=" + this.getPayableNo() + ", payableNoLike=" + this.getPayableNoLike() + ", purchaserId=" + this.getPurchaserId() + ", purchaserIdLike=" + this.getPurchaserIdLike() + ", paidDate=" + this.getPaidDate() + ", payableType=" + this.getPayableType() + ", payableTypeList=" + this.getPayableTypeList() + ", purchaseNo=" + this.getPurchaseNo() + ", purchaseName=" + this.getPurchaseName() + ", busiModel=" + this.getBusiModel() + ", busiModels=" + this.getBusiModels() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", purchaseOrderCodeLike=" + this.getPurchaseOrderCodeLike() + ", applyNo=" + this.getApplyNo() + ", applyNoLike=" + this.getApplyNoLike() + ", notificationNo=" + this.getNotificationNo() + ", notificationNoLike=" + this.getNotificationNoLike() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", minPayAmt=" + this.getMinPayAmt() + ", maxPayAmt=" + this.getMaxPayAmt() + ")";
	}
}
