/*
 * Response for the tab item query, adding a list of tab item objects to the inherited response
 * base. equals and hashCode defer to the base first and then to the list's own equality and hash.
 * Those go element by element, in order, using the item object's equals and hashCode.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class FscCreditControlTabItemQryAbilityRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -2183614254251173423L;
	/**
	 * May be null or empty. Null equals only null, and two lists holding the same items in a
	 * different order are not equal.
	 */
	private List<FscCreditControlTabItemInfoBO> tabItemList;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditControlTabItemQryAbilityRspBO)) return false;
		FscCreditControlTabItemQryAbilityRspBO other = (FscCreditControlTabItemQryAbilityRspBO) o;
		if (!other.canEqual((Object) this)) return false;
		if (!super.equals(o)) return false;
		Object this$tabItemList = this.getTabItemList();
		Object other$tabItemList = other.getTabItemList();
		if (this$tabItemList == null ? other$tabItemList != null : !this$tabItemList.equals(other$tabItemList))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof FscCreditControlTabItemQryAbilityRspBO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		Object $tabItemList = this.getTabItemList();
		result = result * PRIME + ($tabItemList == null ? 43 : $tabItemList.hashCode());
		return result;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this response.
	 */
	public List<FscCreditControlTabItemInfoBO> getTabItemList() {
		return tabItemList;
	}

	public void setTabItemList(List<FscCreditControlTabItemInfoBO> tabItemList) {
		this.tabItemList = tabItemList;
	}

	@Override
	public String toString() {
		return "FscCreditControlTabItemQryAbilityRspBO(tabItemList=" + this.getTabItemList() + ")";
	}

}
