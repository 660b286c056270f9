/*
 * Pairs a purchasing organisation id with a supplier number as a small serializable value object;
 * equals and hashCode compare both fields by value, so instances work as map keys or set elements
 * as long as neither field changes afterwards.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

/**
 * 授信占用供应商组织信息
 */
public class FscCreditUsePurSupInfoBO implements Serializable {

	private static final long serialVersionUID = -264232044716488969L;
	/**
	 * 采购组织id
	 */
	private Long purOrgId;
	
	/**
	 * 供应商编号
	 */
	private Long supplierNo;

	public Long getPurOrgId() {
		return purOrgId;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setPurOrgId(final Long purOrgId) {
		this.purOrgId = purOrgId;
	}

	public void setSupplierNo(final Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditUsePurSupInfoBO)) return false;
		final FscCreditUsePurSupInfoBO other = (FscCreditUsePurSupInfoBO) o;
		// Compares both ids null-safely; two instances with both fields null are equal.
		if (!other.canEqual((Object) this)) return false;
		final Object this$purOrgId = this.getPurOrgId();
		final Object other$purOrgId = other.getPurOrgId();
		if (this$purOrgId == null ? other$purOrgId != null : !this$purOrgId.equals(other$purOrgId)) return false;
		final Object this$supplierNo = this.getSupplierNo();
		final Object other$supplierNo = other.getSupplierNo();
		if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof FscCreditUsePurSupInfoBO;
	}

	/**
	 * For purOrgId 1 and supplierNo 2: 1*59+1 = 60, then 60*59+2 = 3542, since Long.hashCode of a
	 * small non-negative value is that value.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $purOrgId = this.getPurOrgId();
		result = result * PRIME + ($purOrgId == null ? 43 : $purOrgId.hashCode());
		final Object $supplierNo = this.getSupplierNo();
		result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
		return result;
	}

	public String toString() {
		return "FscCreditUsePurSupInfoBO(purOrgId=" + this.getPurOrgId() + ", supplierNo=" + this.getSupplierNo() + ")";
	}
}
