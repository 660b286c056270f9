/*
 * Holds a response made of the fields of PfscExtRspBaseBO plus one list of user ids. Equality and
 * hashing combine the base class result with that list, so two responses match only when both
 * parts agree.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class FscOrderCheckUserControlConfigBusiRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 6789295125434389062L;

    /**
     * 配置用户列表
     */
    private List<Long> configUserIdList;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscOrderCheckUserControlConfigBusiRspBO)) return false;
        final FscOrderCheckUserControlConfigBusiRspBO other = (FscOrderCheckUserControlConfigBusiRspBO) o;
        // Asking the other object too keeps equals symmetric when a subclass overrides canEqual to
        // reject plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$configUserIdList = this.getConfigUserIdList();
        final Object other$configUserIdList = other.getConfigUserIdList();
        // List equality goes element by element in order, so the same ids in another order are
        // unequal; two null lists count as equal.
        if (this$configUserIdList == null ? other$configUserIdList != null : !this$configUserIdList.equals(other$configUserIdList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscOrderCheckUserControlConfigBusiRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $configUserIdList = this.getConfigUserIdList();
        // A null list adds 43 in place of a hash, so with a base hash of h and no list the result
        // is h * 59 + 43.
        result = result * PRIME + ($configUserIdList == null ? 43 : $configUserIdList.hashCode());
        return result;
    }

    public List<Long> getConfigUserIdList() {
        return configUserIdList;
    }

    public void setConfigUserIdList(final List<Long> configUserIdList) {
        // Keeps the caller's list reference, so later changes to that list show through the getter
        // and shift equals and hashCode.
        this.configUserIdList = configUserIdList;
    }

    @Override
    public String toString() {
        // Prints only configUserIdList, not the base class fields.
        return "FscOrderCheckUserControlConfigBusiRspBO(configUserIdList=" + this.getConfigUserIdList() + ")";
    }
}
