/*
 * Request for querying tab items, adding a menu name and a tab id to whatever the inherited
 * request base carries. Equality first requires canEqual and the base class's equals to pass, and
 * then compares the two own fields null-safely. The hash is seeded from the base hash, so
 * inherited state counts there as well.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscCreditControlTabItemQryAbilityReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 2724780925413984863L;
	private String menuName;
	private String tabId;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditControlTabItemQryAbilityReqBO)) return false;
		FscCreditControlTabItemQryAbilityReqBO other = (FscCreditControlTabItemQryAbilityReqBO) o;
		if (!other.canEqual((Object) this)) return false;
		// Checked after canEqual, so base-class state must also match before the own fields are
		// looked at.
		if (!super.equals(o)) return false;
		Object this$menuName = this.getMenuName();
		Object other$menuName = other.getMenuName();
		if (this$menuName == null ? other$menuName != null : !this$menuName.equals(other$menuName)) return false;
		Object this$tabId = this.getTabId();
		Object other$tabId = other.getTabId();
		if (this$tabId == null ? other$tabId != null : !this$tabId.equals(other$tabId)) return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof FscCreditControlTabItemQryAbilityReqBO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Seeding from super.hashCode keeps hashing in step with equals, which also consults the
		// base class.
		int result = super.hashCode();
		Object $menuName = this.getMenuName();
		result = result * PRIME + ($menuName == null ? 43 : $menuName.hashCode());
		Object $tabId = this.getTabId();
		result = result * PRIME + ($tabId == null ? 43 : $tabId.hashCode());
		return result;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getTabId() {
		return tabId;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	/**
	 * Only menuName and tabId are printed; inherited fields do not appear in this text.
	 */
	@Override
	public String toString() {
		return "FscCreditControlTabItemQryAbilityReqBO(menuName=" + this.getMenuName() + ", tabId=" + this.getTabId() + ")";
	}

}
