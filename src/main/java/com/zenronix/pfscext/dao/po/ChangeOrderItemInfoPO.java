/*
 * Carries one item's purchase-side and sale-side data as a mutable bean of fifteen nullable
 * fields, each read and written only through a plain getter and setter with no validation. equals,
 * hashCode and toString all read the fields through the getters in the same declared order.
 * Equality is therefore field-by-field value equality, and the hash is built from exactly the same
 * fields. canEqual lets equals stay symmetric if a subclass narrows what it will equal, and the
 * class is Serializable with a fixed version id.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChangeOrderItemInfoPO implements Serializable {

	private String purchearItemNo;

	private String saleOrderItemNo;

	private Long seq;

	private Long orderId;

	private Long inspectionId;

	private Long itemNo;

	private Long skuId;

	private String skuName;

	private String saleOrderCode;

	private String remark;

	/**
	 * Quantities are held as Long and money as BigDecimal; all start null, and equals, hashCode
	 * and toString each handle a null in any of them without throwing.
	 */
	private Long purchearNum;
	private BigDecimal purchearOriginalOrderAmt;
	private Long saleNum;

	private BigDecimal purchearAmt;

	private BigDecimal saleAmt;


	public String getPurchearItemNo() {
		return this.purchearItemNo;
	}

	public String getSaleOrderItemNo() {
		return this.saleOrderItemNo;
	}

	public Long getSeq() {
		return this.seq;
	}

	public Long getOrderId() {
		return this.orderId;
	}

	public Long getInspectionId() {
		return this.inspectionId;
	}

	public Long getItemNo() {
		return this.itemNo;
	}

	public Long getSkuId() {
		return this.skuId;
	}

	public String getSkuName() {
		return this.skuName;
	}

	public String getSaleOrderCode() {
		return this.saleOrderCode;
	}

	public String getRemark() {
		return this.remark;
	}

	public Long getPurchearNum() {
		return this.purchearNum;
	}

	public BigDecimal getPurchearOriginalOrderAmt() {
		return this.purchearOriginalOrderAmt;
	}

	public Long getSaleNum() {
		return this.saleNum;
	}

	public BigDecimal getPurchearAmt() {
		return this.purchearAmt;
	}

	public BigDecimal getSaleAmt() {
		return this.saleAmt;
	}

	public void setPurchearItemNo(final String purchearItemNo) {
		this.purchearItemNo = purchearItemNo;
	}

	public void setSaleOrderItemNo(final String saleOrderItemNo) {
		this.saleOrderItemNo = saleOrderItemNo;
	}

	public void setSeq(final Long seq) {
		this.seq = seq;
	}

	public void setOrderId(final Long orderId) {
		this.orderId = orderId;
	}

	public void setInspectionId(final Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	public void setItemNo(final Long itemNo) {
		this.itemNo = itemNo;
	}

	public void setSkuId(final Long skuId) {
		this.skuId = skuId;
	}

	public void setSkuName(final String skuName) {
		this.skuName = skuName;
	}

	public void setSaleOrderCode(final String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setPurchearNum(final Long purchearNum) {
		this.purchearNum = purchearNum;
	}

	public void setPurchearOriginalOrderAmt(final BigDecimal purchearOriginalOrderAmt) {
		this.purchearOriginalOrderAmt = purchearOriginalOrderAmt;
	}

	public void setSaleNum(final Long saleNum) {
		this.saleNum = saleNum;
	}

	public void setPurchearAmt(final BigDecimal purchearAmt) {
		this.purchearAmt = purchearAmt;
	}

	public void setSaleAmt(final BigDecimal saleAmt) {
		this.saleAmt = saleAmt;
	}

	/**
	 * Checks identity first, then type, then asks the other object's canEqual whether it accepts
	 * this one. Only after that does it compare each field in declaration order, returning false
	 * at the first mismatch, so the order affects speed but not the result.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(o instanceof ChangeOrderItemInfoPO)) {
			return false;
		}
		final ChangeOrderItemInfoPO other = (ChangeOrderItemInfoPO) o;
		// Called on the other object with this as argument. If a subclass overrides canEqual to
		// accept only its own type, comparing a base instance with a subclass instance fails here
		// in both directions, which keeps equals symmetric.
		if (!other.canEqual((Object) this)) {
			return false;
		}
		final Object this$purchearItemNo = this.getPurchearItemNo();
		final Object other$purchearItemNo = other.getPurchearItemNo();
		// Null-safe pattern repeated for every field below: when this side is null, the fields
		// match only if the other side is also null; otherwise the value's own equals decides.
		if (this$purchearItemNo == null ? other$purchearItemNo != null : !this$purchearItemNo.equals(other$purchearItemNo)) {
			return false;
		}
		final Object this$saleOrderItemNo = this.getSaleOrderItemNo();
		final Object other$saleOrderItemNo = other.getSaleOrderItemNo();
		if (this$saleOrderItemNo == null ? other$saleOrderItemNo != null : !this$saleOrderItemNo.equals(other$saleOrderItemNo)) {
			return false;
		}
		final Object this$seq = this.getSeq();
		final Object other$seq = other.getSeq();
		if (this$seq == null ? other$seq != null : !this$seq.equals(other$seq)) {
			return false;
		}
		final Object this$orderId = this.getOrderId();
		final Object other$orderId = other.getOrderId();
		if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) {
			return false;
		}
		final Object this$inspectionId = this.getInspectionId();
		final Object other$inspectionId = other.getInspectionId();
		if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId)) {
			return false;
		}
		final Object this$itemNo = this.getItemNo();
		final Object other$itemNo = other.getItemNo();
		if (this$itemNo == null ? other$itemNo != null : !this$itemNo.equals(other$itemNo)) {
			return false;
		}
		final Object this$skuId = this.getSkuId();
		final Object other$skuId = other.getSkuId();
		if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) {
			return false;
		}
		final Object this$skuName = this.getSkuName();
		final Object other$skuName = other.getSkuName();
		if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) {
			return false;
		}
		final Object this$saleOrderCode = this.getSaleOrderCode();
		final Object other$saleOrderCode = other.getSaleOrderCode();
		if (this$saleOrderCode == null ? other$saleOrderCode != null : !this$saleOrderCode.equals(other$saleOrderCode)) {
			return false;
		}
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
			return false;
		}
		final Object this$purchearNum = this.getPurchearNum();
		final Object other$purchearNum = other.getPurchearNum();
		if (this$purchearNum == null ? other$purchearNum != null : !this$purchearNum.equals(other$purchearNum)) {
			return false;
		}
		final Object this$purchearOriginalOrderAmt = this.getPurchearOriginalOrderAmt();
		final Object other$purchearOriginalOrderAmt = other.getPurchearOriginalOrderAmt();
		// BigDecimal.equals also compares scale, so 2.5 and 2.50 differ here even though compareTo
		// would call them equal; the same holds for the other two amounts.
		if (this$purchearOriginalOrderAmt == null ? other$purchearOriginalOrderAmt != null : !this$purchearOriginalOrderAmt.equals(other$purchearOriginalOrderAmt)) {
			return false;
		}
		final Object this$saleNum = this.getSaleNum();
		final Object other$saleNum = other.getSaleNum();
		if (this$saleNum == null ? other$saleNum != null : !this$saleNum.equals(other$saleNum)) {
			return false;
		}
		final Object this$purchearAmt = this.getPurchearAmt();
		final Object other$purchearAmt = other.getPurchearAmt();
		if (this$purchearAmt == null ? other$purchearAmt != null : !this$purchearAmt.equals(other$purchearAmt)) {
			return false;
		}
		final Object this$saleAmt = this.getSaleAmt();
		final Object other$saleAmt = other.getSaleAmt();
		if (this$saleAmt == null ? other$saleAmt != null : !this$saleAmt.equals(other$saleAmt)) {
			return false;
		}
		return true;
	}

	/**
	 * A subclass that adds state to equals would override this to return true only for its own
	 * type; as written, any instance of this class or of a subclass is accepted.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ChangeOrderItemInfoPO;
	}

	/**
	 * Folds each field, in the same order as equals, into result = result * 59 + fieldHash, using
	 * 43 for a null field, so objects equal under equals get the same hash. For a fresh instance
	 * with every field null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061, and
	 * later steps overflow int and wrap silently. Because every setter changes a hashed field, an
	 * instance must not be modified while it is a key in a HashMap or an element of a HashSet.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $purchearItemNo = this.getPurchearItemNo();
		result = result * PRIME + ($purchearItemNo == null ? 43 : $purchearItemNo.hashCode());
		final Object $saleOrderItemNo = this.getSaleOrderItemNo();
		result = result * PRIME + ($saleOrderItemNo == null ? 43 : $saleOrderItemNo.hashCode());
		final Object $seq = this.getSeq();
		result = result * PRIME + ($seq == null ? 43 : $seq.hashCode());
		final Object $orderId = this.getOrderId();
		result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
		final Object $inspectionId = this.getInspectionId();
		result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
		final Object $itemNo = this.getItemNo();
		result = result * PRIME + ($itemNo == null ? 43 : $itemNo.hashCode());
		final Object $skuId = this.getSkuId();
		result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
		final Object $skuName = this.getSkuName();
		result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
		final Object $saleOrderCode = this.getSaleOrderCode();
		result = result * PRIME + ($saleOrderCode == null ? 43 : $saleOrderCode.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $purchearNum = this.getPurchearNum();
		result = result * PRIME + ($purchearNum == null ? 43 : $purchearNum.hashCode());
		final Object $purchearOriginalOrderAmt = this.getPurchearOriginalOrderAmt();
		result = result * PRIME + ($purchearOriginalOrderAmt == null ? 43 : $purchearOriginalOrderAmt.hashCode());
		final Object $saleNum = this.getSaleNum();
		result = result * PRIME + ($saleNum == null ? 43 : $saleNum.hashCode());
		final Object $purchearAmt = this.getPurchearAmt();
		result = result * PRIME + ($purchearAmt == null ? 43 : $purchearAmt.hashCode());
		final Object $saleAmt = this.getSaleAmt();
		result = result * PRIME + ($saleAmt == null ? 43 : $saleAmt.hashCode());
		return result;
	}

	/**
	 * Built by plain concatenation, so null fields print as null, and amounts print via
	 * BigDecimal.toString, which uses exponent form such as 1E+3 for negative scales.
	 */
	@Override
	public String toString() {
		return "ChangeOrderItemInfoPO(purchearItemNo=" + this.getPurchearItemNo() + ", saleOrderItemNo=" + this.getSaleOrderItemNo() + ", seq=" + this.getSeq() + ", orderId=" + this.getOrderId() + ", inspectionId=" + this.getInspectionId() + ", itemNo=" + this.getItemNo() + ", skuId=" + this.getSkuId() + ", skuName=" + this.getSkuName() + ", saleOrderCode=" + this.getSaleOrderCode() + ", remark=" + this.getRemark() + ", purchearNum=" + this.getPurchearNum() + ", purchearOriginalOrderAmt=" + this.getPurchearOriginalOrderAmt() + ", saleNum=" + this.getSaleNum() + ", purchearAmt=" + this.getPurchearAmt() + ", saleAmt=" + this.getSaleAmt() + ")";
	}

	/**
	 * Fixed serialization id; changing it makes streams written with the old id fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
}
