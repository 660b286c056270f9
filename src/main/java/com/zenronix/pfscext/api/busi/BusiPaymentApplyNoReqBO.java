/*
 * Request object carrying the applying unit's organization code as input for generating a payment
 * application number. Equality, hashing and text form use only this field and ignore any state
 * inherited from ReqInfo.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.ReqInfo;

/**
 * 生成付款申请编号入参类
 */
public class BusiPaymentApplyNoReqBO extends ReqInfo {

	// 申请单位机构编码
	private String applyOrgCode;

	public String getApplyOrgCode() {
		return applyOrgCode;
	}

	public void setApplyOrgCode(String applyOrgCode) {
		this.applyOrgCode = applyOrgCode;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof BusiPaymentApplyNoReqBO))
			return false;
		BusiPaymentApplyNoReqBO other = (BusiPaymentApplyNoReqBO) o;
		// Asking the other object's canEqual keeps equals symmetric when a subclass overrides
		// canEqual to reject plain instances.
		if (!other.canEqual(this))
			return false;
		Object this$applyOrgCode = this.getApplyOrgCode();
		Object other$applyOrgCode = other.getApplyOrgCode();
		if (this$applyOrgCode == null ? other$applyOrgCode != null : !this$applyOrgCode.equals(other$applyOrgCode))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof BusiPaymentApplyNoReqBO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $applyOrgCode = this.getApplyOrgCode();
		// A null code adds 43, so an empty request hashes to 1*59+43 = 102.
		result = result * PRIME + ($applyOrgCode == null ? 43 : $applyOrgCode.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "BusiPaymentApplyNoReqBO(applyOrgCode=" + this.getApplyOrgCode() + ")";
	}
}
