/*
 * Carries the three values of a payment status query: a time value, a serial number and a bank id.
 * Equality, hash code and text form all read the fields through their getters and cover all three.
 */
package com.zenronix.pfscext.api.pay.bo;

import java.io.Serializable;

/**
 * @Description 支付状态查询
 */
public class ConfirmStatusReqBO implements Serializable {
	/** 时间戳 */
	private String timeFlag;
	/** 流水号 */
	private String applyNo;
	public String getTimeFlag() {
		return timeFlag;
	}
	public String getApplyNo() {
		return applyNo;
	}
	/**
	 * orgId is declared at the bottom of the class. Field order in the source does not matter in
	 * Java, so this getter and the equality methods still see it.
	 */
	public Long getOrgId() {
		return orgId;
	}
	public void setTimeFlag(final String timeFlag) {
		this.timeFlag = timeFlag;
	}
	public void setApplyNo(final String applyNo) {
		this.applyNo = applyNo;
	}
	public void setOrgId(final Long orgId) {
		this.orgId = orgId;
	}
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ConfirmStatusReqBO)) return false;
		final ConfirmStatusReqBO other = (ConfirmStatusReqBO) o;
		// Asking the other object's canEqual, not this one's, keeps equality symmetric when a
		// subclass overrides canEqual to refuse plain instances.
		if (!other.canEqual((Object) this)) return false;
		final Object this$timeFlag = this.getTimeFlag();
		final Object other$timeFlag = other.getTimeFlag();
		if (this$timeFlag == null ? other$timeFlag != null : !this$timeFlag.equals(other$timeFlag)) return false;
		final Object this$applyNo = this.getApplyNo();
		final Object other$applyNo = other.getApplyNo();
		if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
		final Object this$orgId = this.getOrgId();
		final Object other$orgId = other.getOrgId();
		if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
		return true;
	}
	protected boolean canEqual(final Object other) {
		return other instanceof ConfirmStatusReqBO;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $timeFlag = this.getTimeFlag();
		// A null field adds 43 in place of a hash. With all three fields null the result runs
		// 1*59+43=102, then 102*59+43=6061, then 6061*59+43=357642.
		result = result * PRIME + ($timeFlag == null ? 43 : $timeFlag.hashCode());
		final Object $applyNo = this.getApplyNo();
		result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
		final Object $orgId = this.getOrgId();
		result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "ConfirmStatusReqBO(timeFlag=" + this.getTimeFlag() + ", applyNo=" + this.getApplyNo() + ", orgId=" + this.getOrgId() + ")";
	}
	/** 银行Id */
	private Long orgId;
}
