/*
 * Response bean that carries a page of NotificationInfoTabVO rows through its generic base class,
 * next to a list of tab counts and a tab id held in its own fields. Equality, hashing and text
 * output use only those two fields, and canEqual is overridden so that a subclass can refuse
 * equality with this type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.NotificationInfoTabVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.List;

/**
 * Paged NotificationInfoTabVO result plus per-tab counts, kept in this class's own field.
 */
public class BusiQryEmployeeNotificationInfoListRspBO extends PfscExtRspPageBaseBO<NotificationInfoTabVO> {

    private static final long serialVersionUID = 2322782719516638754L;

    /**
     * May be null; equals treats two nulls as a match and hashCode hashes null as 43.
     */
    private List<BusiTabNumbersQryBO> tabCountList;

    private String tabId;

    public List<BusiTabNumbersQryBO> getTabCountList() {
        return tabCountList;
    }

    public String getTabId() {
        return tabId;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here and
     * in equals and hashCode.
     */
    public void setTabCountList(final List<BusiTabNumbersQryBO> tabCountList) {
        this.tabCountList = tabCountList;
    }

    public void setTabId(final String tabId) {
        this.tabId = tabId;
    }

    /**
     * Compares only tabCountList and tabId. Nothing inherited from PfscExtRspPageBaseBO takes
     * part, so hashCode and toString follow the same two fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiQryEmployeeNotificationInfoListRspBO)) return false;
        final BusiQryEmployeeNotificationInfoListRspBO other = (BusiQryEmployeeNotificationInfoListRspBO) o;
        // Asking the other object as well keeps equals symmetric when a subclass overrides
        // canEqual to reject this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tabCountList = this.getTabCountList();
        final Object other$tabCountList = other.getTabCountList();
        if (this$tabCountList == null ? other$tabCountList != null : !this$tabCountList.equals(other$tabCountList))
            return false;
        final Object this$tabId = this.getTabId();
        final Object other$tabId = other.getTabId();
        if (this$tabId == null ? other$tabId != null : !this$tabId.equals(other$tabId)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiQryEmployeeNotificationInfoListRspBO;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $tabCountList = this.getTabCountList();
        result = result * PRIME + ($tabCountList == null ? 43 : $tabCountList.hashCode());
        final Object $tabId = this.getTabId();
        result = result * PRIME + ($tabId == null ? 43 : $tabId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list text comes from the list's own toString, which includes each
        // BusiTabNumbersQryBO's toString.
        return "BusiQryEmployeeNotificationInfoListRspBO(tabCountList=" + this.getTabCountList() + ", tabId=" + this.getTabId() + ")";
    }
}
