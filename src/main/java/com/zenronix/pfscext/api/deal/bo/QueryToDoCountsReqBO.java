/*
 * Request for counting to-do items, carrying role authority codes, a set of to-do item keys and
 * activity ids. The collections are stored by reference through plain accessors. equals, hashCode
 * and toString cover exactly these three fields.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;
import java.util.Set;

public class QueryToDoCountsReqBO extends PfscExtReqBaseBO{
    private List<String> roleAuthoritys;
    /**
     * Set equality ignores iteration order and the set holds no duplicates, unlike the two lists,
     * whose equality depends on element order.
     */
    private Set<String> toDoItemSet;
    private List<Long> activityIds;

    public List<String> getRoleAuthoritys() {
        return roleAuthoritys;
    }

    public Set<String> getToDoItemSet() {
        return toDoItemSet;
    }

    public List<Long> getActivityIds() {
        return activityIds;
    }

    /**
     * Setters keep the passed collection itself, so the caller's later edits show through and
     * change hashCode.
     */
    public void setRoleAuthoritys(List<String> roleAuthoritys) {
        this.roleAuthoritys = roleAuthoritys;
    }

    public void setToDoItemSet(Set<String> toDoItemSet) {
        this.toDoItemSet = toDoItemSet;
    }

    public void setActivityIds(List<Long> activityIds) {
        this.activityIds = activityIds;
    }

    /**
     * Null-safe comparison field by field. The lists match only with equal elements in the same
     * order, and the set matches regardless of order. Inherited fields are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryToDoCountsReqBO)) return false;
        final QueryToDoCountsReqBO other = (QueryToDoCountsReqBO) o;
        // Checking the other side's canEqual keeps equals symmetric when a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$roleAuthoritys = this.getRoleAuthoritys();
        final Object other$roleAuthoritys = other.getRoleAuthoritys();
        if (this$roleAuthoritys == null ? other$roleAuthoritys != null : !this$roleAuthoritys.equals(other$roleAuthoritys))
            return false;
        final Object this$toDoItemSet = this.getToDoItemSet();
        final Object other$toDoItemSet = other.getToDoItemSet();
        if (this$toDoItemSet == null ? other$toDoItemSet != null : !this$toDoItemSet.equals(other$toDoItemSet))
            return false;
        final Object this$activityIds = this.getActivityIds();
        final Object other$activityIds = other.getActivityIds();
        if (this$activityIds == null ? other$activityIds != null : !this$activityIds.equals(other$activityIds))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryToDoCountsReqBO;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642. A Set's hash
        // is the sum of its element hashes, so it does not depend on order.
        final int PRIME = 59;
        int result = 1;
        final Object $roleAuthoritys = this.getRoleAuthoritys();
        result = result * PRIME + ($roleAuthoritys == null ? 43 : $roleAuthoritys.hashCode());
        final Object $toDoItemSet = this.getToDoItemSet();
        result = result * PRIME + ($toDoItemSet == null ? 43 : $toDoItemSet.hashCode());
        final Object $activityIds = this.getActivityIds();
        result = result * PRIME + ($activityIds == null ? 43 : $activityIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryToDoCountsReqBO(roleAuthoritys=" + this.getRoleAuthoritys() + ", toDoItemSet=" + this.getToDoItemSet() + ", activityIds=" + this.getActivityIds() + ")";
    }
}
