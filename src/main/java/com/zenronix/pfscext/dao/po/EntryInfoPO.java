/*
 * Holds one entry record as a mutable Serializable bean of sixteen fields, each with a plain
 * getter and setter that neither validate nor copy. Most fields start null, but entryType starts
 * at -1 and purchaseId at -1L. These non-null starting values take part in equals, hashCode and
 * toString like any other value. equals and hashCode walk the same fields in the same order
 * through the getters, so value-equal instances hash alike, and canEqual keeps equality symmetric
 * for subclasses.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EntryInfoPO implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -5730891123211523267L;

	/**
	 * Date is mutable and the getter returns the stored reference, so a caller that changes the
	 * returned Date changes this object's equality and hash too.
	 */
	private Date entryDate;

	private String entryNo = null;

	/**
	 * Primitive int, so it can never be null, and a fresh instance reports -1 until setEntryType
	 * is called.
	 */
	private int entryType = -1;

	private String notificationNo;

	/**
	 * Starts at -1L, but setPurchaseId accepts null, after which the null branches in equals and
	 * hashCode apply to it.
	 */
	private Long purchaseId = -1L;

	private BigDecimal notTaxAmt = null;

	private BigDecimal tax = null;

	private BigDecimal amt = null;

	private String status = null;

	//外采和自采

	private String source;

	private String applyNo;

	//上游运营单元id

	private Long oprCompanyId;

	//核销金额

	private BigDecimal writeoffAmt;

	// 创建人ID
	private Long createUser;
	// 分公司ID
	private Long branchCompany;

	private String purchaseName;

	public Date getEntryDate() {
		return this.entryDate;
	}

	public String getEntryNo() {
		return this.entryNo;
	}

	public int getEntryType() {
		return this.entryType;
	}

	public String getNotificationNo() {
		return this.notificationNo;
	}

	public Long getPurchaseId() {
		return this.purchaseId;
	}

	public BigDecimal getNotTaxAmt() {
		return this.notTaxAmt;
	}

	public BigDecimal getTax() {
		return this.tax;
	}

	public BigDecimal getAmt() {
		return this.amt;
	}

	public String getStatus() {
		return this.status;
	}

	public String getSource() {
		return this.source;
	}

	public String getApplyNo() {
		return this.applyNo;
	}

	public Long getOprCompanyId() {
		return this.oprCompanyId;
	}

	public BigDecimal getWriteoffAmt() {
		return this.writeoffAmt;
	}

	public Long getCreateUser() {
		return this.createUser;
	}

	public Long getBranchCompany() {
		return this.branchCompany;
	}

	public String getPurchaseName() {
		return this.purchaseName;
	}

	public void setEntryDate(final Date entryDate) {
		this.entryDate = entryDate;
	}

	public void setEntryNo(final String entryNo) {
		this.entryNo = entryNo;
	}

	public void setEntryType(final int entryType) {
		this.entryType = entryType;
	}

	public void setNotificationNo(final String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public void setPurchaseId(final Long purchaseId) {
		this.purchaseId = purchaseId;
	}

	public void setNotTaxAmt(final BigDecimal notTaxAmt) {
		this.notTaxAmt = notTaxAmt;
	}

	public void setTax(final BigDecimal tax) {
		this.tax = tax;
	}

	public void setAmt(final BigDecimal amt) {
		this.amt = amt;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setSource(final String source) {
		this.source = source;
	}

	public void setApplyNo(final String applyNo) {
		this.applyNo = applyNo;
	}

	public void setOprCompanyId(final Long oprCompanyId) {
		this.oprCompanyId = oprCompanyId;
	}

	public void setWriteoffAmt(final BigDecimal writeoffAmt) {
		this.writeoffAmt = writeoffAmt;
	}

	public void setCreateUser(final Long createUser) {
		this.createUser = createUser;
	}

	public void setBranchCompany(final Long branchCompany) {
		this.branchCompany = branchCompany;
	}

	public void setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
	}

	/**
	 * Compares every field in declaration order and returns false at the first difference. Dates
	 * match when they hold the same millisecond instant. Amounts go through BigDecimal.equals,
	 * which also checks scale, so a tax of 10.0 and one of 10.00 make two entries unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without throwing.
		if (!(o instanceof EntryInfoPO)) {
			return false;
		}
		final EntryInfoPO other = (EntryInfoPO) o;
		// Asked of the other object, so a subclass whose canEqual accepts only its own type makes
		// comparisons with a base instance fail in both directions.
		if (!other.canEqual((Object) this)) {
			return false;
		}
		final Object this$entryDate = this.getEntryDate();
		final Object other$entryDate = other.getEntryDate();
		if (this$entryDate == null ? other$entryDate != null : !this$entryDate.equals(other$entryDate)) {
			return false;
		}
		final Object this$entryNo = this.getEntryNo();
		final Object other$entryNo = other.getEntryNo();
		if (this$entryNo == null ? other$entryNo != null : !this$entryNo.equals(other$entryNo)) {
			return false;
		}
		// entryType is compared directly as a primitive; every other field uses the null-safe
		// pattern in which two nulls match and a single null does not.
		if (this.getEntryType() != other.getEntryType()) {
			return false;
		}
		final Object this$notificationNo = this.getNotificationNo();
		final Object other$notificationNo = other.getNotificationNo();
		if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo)) {
			return false;
		}
		final Object this$purchaseId = this.getPurchaseId();
		final Object other$purchaseId = other.getPurchaseId();
		if (this$purchaseId == null ? other$purchaseId != null : !this$purchaseId.equals(other$purchaseId)) {
			return false;
		}
		final Object this$notTaxAmt = this.getNotTaxAmt();
		final Object other$notTaxAmt = other.getNotTaxAmt();
		if (this$notTaxAmt == null ? other$notTaxAmt != null : !this$notTaxAmt.equals(other$notTaxAmt)) {
			return false;
		}
		final Object this$tax = this.getTax();
		final Object other$tax = other.getTax();
		if (this$tax == null ? other$tax != null : !this$tax.equals(other$tax)) {
			return false;
		}
		final Object this$amt = this.getAmt();
		final Object other$amt = other.getAmt();
		if (this$amt == null ? other$amt != null : !this$amt.equals(other$amt)) {
			return false;
		}
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
			return false;
		}
		final Object this$source = this.getSource();
		final Object other$source = other.getSource();
		if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
			return false;
		}
		final Object this$applyNo = this.getApplyNo();
		final Object other$applyNo = other.getApplyNo();
		if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) {
			return false;
		}
		final Object this$oprCompanyId = this.getOprCompanyId();
		final Object other$oprCompanyId = other.getOprCompanyId();
		if (this$oprCompanyId == null ? other$oprCompanyId != null : !this$oprCompanyId.equals(other$oprCompanyId)) {
			return false;
		}
		final Object this$writeoffAmt = this.getWriteoffAmt();
		final Object other$writeoffAmt = other.getWriteoffAmt();
		if (this$writeoffAmt == null ? other$writeoffAmt != null : !this$writeoffAmt.equals(other$writeoffAmt)) {
			return false;
		}
		final Object this$createUser = this.getCreateUser();
		final Object other$createUser = other.getCreateUser();
		if (this$createUser == null ? other$createUser != null : !this$createUser.equals(other$createUser)) {
			return false;
		}
		final Object this$branchCompany = this.getBranchCompany();
		final Object other$branchCompany = other.getBranchCompany();
		if (this$branchCompany == null ? other$branchCompany != null : !this$branchCompany.equals(other$branchCompany)) {
			return false;
		}
		final Object this$purchaseName = this.getPurchaseName();
		final Object other$purchaseName = other.getPurchaseName();
		if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true for this class and any subclass unless a subclass overrides it to narrow the
	 * set it will equal.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof EntryInfoPO;
	}

	/**
	 * Fresh instance, traced: entryDate null gives 1*59+43 = 102, entryNo null gives 102*59+43 =
	 * 6061, entryType -1 gives 6061*59-1 = 357598, notificationNo null gives 357598*59+43 =
	 * 21098325, and purchaseId -1L adds Long.hashCode(-1L) = 0, giving 1244801175. The next
	 * multiplication leaves int range and wraps silently. A setter call changes the hash, so an
	 * instance must not be mutated while stored in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $entryDate = this.getEntryDate();
		result = result * PRIME + ($entryDate == null ? 43 : $entryDate.hashCode());
		final Object $entryNo = this.getEntryNo();
		result = result * PRIME + ($entryNo == null ? 43 : $entryNo.hashCode());
		// The raw int is added with no null substitute, so a negative entryType lowers the running
		// result.
		result = result * PRIME + this.getEntryType();
		final Object $notificationNo = this.getNotificationNo();
		result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
		final Object $purchaseId = this.getPurchaseId();
		result = result * PRIME + ($purchaseId == null ? 43 : $purchaseId.hashCode());
		final Object $notTaxAmt = this.getNotTaxAmt();
		result = result * PRIME + ($notTaxAmt == null ? 43 : $notTaxAmt.hashCode());
		final Object $tax = this.getTax();
		result = result * PRIME + ($tax == null ? 43 : $tax.hashCode());
		final Object $amt = this.getAmt();
		result = result * PRIME + ($amt == null ? 43 : $amt.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $source = this.getSource();
		result = result * PRIME + ($source == null ? 43 : $source.hashCode());
		final Object $applyNo = this.getApplyNo();
		result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
		final Object $oprCompanyId = this.getOprCompanyId();
		result = result * PRIME + ($oprCompanyId == null ? 43 : $oprCompanyId.hashCode());
		final Object $writeoffAmt = this.getWriteoffAmt();
		result = result * PRIME + ($writeoffAmt == null ? 43 : $writeoffAmt.hashCode());
		final Object $createUser = this.getCreateUser();
		result = result * PRIME + ($createUser == null ? 43 : $createUser.hashCode());
		final Object $branchCompany = this.getBranchCompany();
		result = result * PRIME + ($branchCompany == null ? 43 : $branchCompany.hashCode());
		final Object $purchaseName = this.getPurchaseName();
		result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
		return result;
	}

	/**
	 * Date prints via Date.toString in the JVM default time zone, so the same entry can render
	 * differently on differently configured machines. Null fields print as null, and entryType
	 * shows -1 when it was never set.
	 */
	@Override
	public String toString() {
		return "EntryInfoPO(entryDate=" + this.getEntryDate() + ", entryNo=" + this.getEntryNo() + ", entryType=" + this.getEntryType() + ", notificationNo=" + this.getNotificationNo() + ", purchaseId=" + this.getPurchaseId() + ", notTaxAmt=" + this.getNotTaxAmt() + ", tax=" + this.getTax() + ", amt=" + this.getAmt() + ", status=" + this.getStatus() + ", source=" + this.getSource() + ", applyNo=" + this.getApplyNo() + ", oprCompanyId=" + this.getOprCompanyId() + ", writeoffAmt=" + this.getWriteoffAmt() + ", createUser=" + this.getCreateUser() + ", branchCompany=" + this.getBranchCompany() + ", purchaseName=" + this.getPurchaseName() + ")";
	}
}
