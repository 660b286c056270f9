/*
 * Carries one tab item: a Long id plus nine strings, namely a center, the same auth role, auth
 * type and tab id, name and url as the tab object, and the item's own code, name and url. It is a
 * passive serializable holder with no validation. All ten fields are read back through the getters
 * in equals, hashCode and toString, in one fixed order. Two items are equal only when all ten
 * values match, so rows that differ only by id are distinct in sets and maps. It is the element
 * type of the tab item query response list.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

public class FscCreditControlTabItemInfoBO implements Serializable {

	/**
	 * A negative id is legal; only equality with the id recorded in a serialized stream matters.
	 */
	private static final long serialVersionUID = -3454743116895284001L;
	/**
	 * Boxed, so it may be null. Equality goes through Long.equals rather than ==, which keeps ids
	 * above 127 comparing by value.
	 */
	private Long id;
	private String center;
	private String authRole;
	private String authType;
	private String tabId;
	private String tabName;
	private String tabUrl;
	private String itemCode;
	private String itemName;
	private String itemUrl;

	public Long getId() {
		return id;
	}

	public String getCenter() {
		return center;
	}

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

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemUrl() {
		return itemUrl;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setCenter(String center) {
		this.center = center;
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

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemUrl(String itemUrl) {
		this.itemUrl = itemUrl;
	}

	/**
	 * The id is tested first, then center, then the tab fields and the item fields. Every field
	 * must match, so the order only decides how early a mismatch returns. A null field equals only
	 * a null field.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FscCreditControlTabItemInfoBO)) return false;
		FscCreditControlTabItemInfoBO other = (FscCreditControlTabItemInfoBO) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$id = this.getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$center = this.getCenter();
		Object other$center = other.getCenter();
		if (this$center == null ? other$center != null : !this$center.equals(other$center)) return false;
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
		Object this$itemCode = this.getItemCode();
		Object other$itemCode = other.getItemCode();
		if (this$itemCode == null ? other$itemCode != null : !this$itemCode.equals(other$itemCode)) return false;
		Object this$itemName = this.getItemName();
		Object other$itemName = other.getItemName();
		if (this$itemName == null ? other$itemName != null : !this$itemName.equals(other$itemName)) return false;
		Object this$itemUrl = this.getItemUrl();
		Object other$itemUrl = other.getItemUrl();
		if (this$itemUrl == null ? other$itemUrl != null : !this$itemUrl.equals(other$itemUrl)) return false;
		return true;
	}

	/**
	 * The other side of the symmetry check in equals. A subclass that adds fields should override
	 * it so it never compares equal to a plain instance.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof FscCreditControlTabItemInfoBO;
	}

	/**
	 * Example: if id is 5L and every other field is null, the first step gives 1*59+5=64, since
	 * Long's hash of 5 is 5. The null center then gives 64*59+43=3819, and so on through the
	 * remaining eight fields, wrapping on int overflow.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $center = this.getCenter();
		result = result * PRIME + ($center == null ? 43 : $center.hashCode());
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
		Object $itemCode = this.getItemCode();
		result = result * PRIME + ($itemCode == null ? 43 : $itemCode.hashCode());
		Object $itemName = this.getItemName();
		result = result * PRIME + ($itemName == null ? 43 : $itemName.hashCode());
		Object $itemUrl = this.getItemUrl();
		result = result * PRIME + ($itemUrl == null ? 43 : $itemUrl.hashCode());
		return result;
	}

	/**
	 * Fields are joined by string concatenation, so null values print as the text null.
	 */
	@Override
	public String toString() {
		return "FscCreditControlTabItemInfoBO(id=" + this.getId() + ", center=" + this.getCenter() + ", authRole=" + this.getAuthRole() + ", authType=" + this.getAuthType() + ", tabId=" + this.getTabId() + ", tabName=" + this.getTabName() + ", tabUrl=" + this.getTabUrl() + ", itemCode=" + this.getItemCode() + ", itemName=" + this.getItemName() + ", itemUrl=" + this.getItemUrl() + ")";
	}

}
