/*
 * Holds the five string attributes of one tab (role, type, id, name, url) as a serializable value
 * object. Callers fill it through the setters and read it back through the getters, and no value
 * is checked. Equality, hashing and the printed form all go over the same five fields in the same
 * order. Two instances whose fields are equal, nulls included, can therefore stand in for each
 * other as map keys or set members.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

public class FscCreditControlTabInfoBO implements Serializable {

	/**
	 * Java serialization rejects a stream whose stored id differs from this value, so it must stay
	 * unchanged for old serialized forms to load.
	 */
	private static final long serialVersionUID = 1560541821415999512L;
	private String authRole;
	private String authType;
	private String tabId;
	private String tabName;
	private String tabUrl;

	public String getAuthRole() {
		return authRole;
	}

	public String getAuthType() {
		return authType;
	}

	public String getTabId() {
		return tabId;
	}

	public String getTabName() {
		return tabName;
	}

	public String getTabUrl() {
		return tabUrl;
	}

	public void setAuthRole(String authRole) {
		this.authRole = authRole;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public void setTabUrl(String tabUrl) {
		this.tabUrl = tabUrl;
	}

	/**
	 * Fields are compared null-safely one by one, returning false at the first mismatch. The other
	 * object's canEqual is also asked, so a subclass that overrides canEqual is never equal to a
	 * plain instance in either direction.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditControlTabInfoBO)) return false;
		FscCreditControlTabInfoBO other = (FscCreditControlTabInfoBO) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$authRole = this.getAuthRole();
		Object other$authRole = other.getAuthRole();
		if (this$authRole == null ? other$authRole != null : !this$authRole.equals(other$authRole)) return false;
		Object this$authType = this.getAuthType();
		Object other$authType = other.getAuthType();
		if (this$authType == null ? other$authType != null : !this$authType.equals(other$authType)) return false;
		Object this$tabId = this.getTabId();
		Object other$tabId = other.getTabId();
		if (this$tabId == null ? other$tabId != null : !this$tabId.equals(other$tabId)) return false;
		Object this$tabName = this.getTabName();
		Object other$tabName = other.getTabName();
		if (this$tabName == null ? other$tabName != null : !this$tabName.equals(other$tabName)) return false;
		Object this$tabUrl = this.getTabUrl();
		Object other$tabUrl = other.getTabUrl();
		if (this$tabUrl == null ? other$tabUrl != null : !this$tabUrl.equals(other$tabUrl)) return false;
		return true;
	}

	/**
	 * Subclasses that add fields should override this so that equals stays symmetric with plain
	 * instances.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof FscCreditControlTabInfoBO;
	}

	/**
	 * Each field is folded in as result*59 plus its hash, or plus 43 when null. With all five
	 * fields null this gives 102, 6061, 357642, 21100921 and then 1244954382. Real string hashes
	 * can overflow int; that wraps silently, and equal objects still get equal codes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $authRole = this.getAuthRole();
		result = result * PRIME + ($authRole == null ? 43 : $authRole.hashCode());
		Object $authType = this.getAuthType();
		result = result * PRIME + ($authType == null ? 43 : $authType.hashCode());
		Object $tabId = this.getTabId();
		result = result * PRIME + ($tabId == null ? 43 : $tabId.hashCode());
		Object $tabName = this.getTabName();
		result = result * PRIME + ($tabName == null ? 43 : $tabName.hashCode());
		Object $tabUrl = this.getTabUrl();
		result = result * PRIME + ($tabUrl == null ? 43 : $tabUrl.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "FscCreditControlTabInfoBO(authRole=" + this.getAuthRole() + ", authType=" + this.getAuthType() + ", tabId=" + this.getTabId() + ", tabName=" + this.getTabName() + ", tabUrl=" + this.getTabUrl() + ")";
	}

}
