/*
 * Holds the result of a pay-configuration update check: whether an over-payment exists and which
 * organization it concerns, on top of what RspBaseBO carries. Equality, hash and text form are
 * written out by hand over just these two fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;

public class UpdatePayConfigCheckFscRspBo extends RspBaseBO {

	/**
	 * Changing this id stops instances serialized under the current value from being read back.
	 */
	private static final long serialVersionUID = -85164188526681594L;
	
	//是否有超额支付：0无 1有
	private Integer isOver;
	//超额支付机构名称
	private String overPayOrgName;
	
	public Integer getIsOver() {
		return isOver;
	}
	public String getOverPayOrgName() {
		return overPayOrgName;
	}
	public void setIsOver(Integer isOver) {
		this.isOver = isOver;
	}
	public void setOverPayOrgName(String overPayOrgName) {
		this.overPayOrgName = overPayOrgName;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof UpdatePayConfigCheckFscRspBo)) return false;
		UpdatePayConfigCheckFscRspBo other = (UpdatePayConfigCheckFscRspBo) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass overrides
		// canEqual to refuse plain instances; fields from RspBaseBO are not compared.
		if (!other.canEqual((Object)this)) return false;
		Object this$isOver = getIsOver(), other$isOver = other.getIsOver();
		if (this$isOver == null) { if (other$isOver != null) return false;  }
		else if (!this$isOver.equals(other$isOver)) return false; 
		Object this$overPayOrgName = getOverPayOrgName(),
				other$overPayOrgName = other.getOverPayOrgName();
		if (this$overPayOrgName == null) { if (other$overPayOrgName != null) return false;  }
		else if (!this$overPayOrgName.equals(other$overPayOrgName)) return false; 
		return true;
	}
	
	protected boolean canEqual(Object other) { return other instanceof UpdatePayConfigCheckFscRspBo; }
	
	/**
	 * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for null;
	 * with both fields null this gives (1*59+43)*59+43 = 6061.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $isOver = getIsOver();
		result = result * 59 + (($isOver == null) ? 43 : $isOver.hashCode());
		Object $overPayOrgName = getOverPayOrgName();
		result = result * 59 + (($overPayOrgName == null) ? 43 : $overPayOrgName.hashCode());
		return result;
	}
	public String toString() { return "UpdatePayConfigCheckFscRspBo(isOver=" + getIsOver() + ", overPayOrgName=" + getOverPayOrgName() + ")"; }
	
	
	
}
