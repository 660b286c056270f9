/*
 * Serializable request holding a list of Long ids in payOrgIdList and an operationFlag string. It
 * has no base class, so its equality and hash rest on these two fields alone. Nothing is
 * validated: the list may be null, empty or hold duplicates.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;

public class FscCreditControlTipsCompanyTaskAbilityReqBO implements Serializable {

	private static final long serialVersionUID = 2455818489622596343L;
	/**
	 * 公司任务数据
	 */
	private List<Long> payOrgIdList;
	/**
	 * 操作标识
	 */
	private String operationFlag;

	/**
	 * Returns the list held by the object, not a copy, so edits by the caller change this request.
	 */
	public List<Long> getPayOrgIdList() {
		return payOrgIdList;
	}

	public String getOperationFlag() {
		return operationFlag;
	}

	public void setPayOrgIdList(List<Long> payOrgIdList) {
		this.payOrgIdList = payOrgIdList;
	}

	public void setOperationFlag(String operationFlag) {
		this.operationFlag = operationFlag;
	}

	/**
	 * List equality is ordered and counts duplicates, so [2, 1] and [1, 1, 2] both differ from [1,
	 * 2]. A null list matches only a null list.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditControlTipsCompanyTaskAbilityReqBO)) return false;
		FscCreditControlTipsCompanyTaskAbilityReqBO other = (FscCreditControlTipsCompanyTaskAbilityReqBO) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$payOrgIdList = this.getPayOrgIdList();
		Object other$payOrgIdList = other.getPayOrgIdList();
		if (this$payOrgIdList == null ? other$payOrgIdList != null : !this$payOrgIdList.equals(other$payOrgIdList))
			return false;
		Object this$operationFlag = this.getOperationFlag();
		Object other$operationFlag = other.getOperationFlag();
		if (this$operationFlag == null ? other$operationFlag != null : !this$operationFlag.equals(other$operationFlag))
			return false;
		return true;
	}

	/**
	 * Lets a subclass opt out of equality with plain instances by overriding it.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof FscCreditControlTipsCompanyTaskAbilityReqBO;
	}

	/**
	 * Example: with both fields null the result is (1*59+43)*59+43 = 6061. An empty list instead
	 * contributes its own hash of 1 in place of the 43.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $payOrgIdList = this.getPayOrgIdList();
		result = result * PRIME + ($payOrgIdList == null ? 43 : $payOrgIdList.hashCode());
		Object $operationFlag = this.getOperationFlag();
		result = result * PRIME + ($operationFlag == null ? 43 : $operationFlag.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "FscCreditControlTipsCompanyTaskAbilityReqBO(payOrgIdList=" + this.getPayOrgIdList() + ", operationFlag=" + this.getOperationFlag() + ")";
	}

}
