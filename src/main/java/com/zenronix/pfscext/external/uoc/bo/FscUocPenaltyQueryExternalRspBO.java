/*
 * Response object for a penalty query that carries a list of penalty query results on top of the
 * response info inherited from RspInfoBO. Equality and hashing combine the parent's state with the
 * list, so two instances match only when both the inherited fields and the lists match.
 */
package com.zenronix.pfscext.external.uoc.bo;

import com.zenronix.order.pec.ability.bo.UocPenaltyQueryRspBO;
import com.zenronix.order.uoc.bo.common.RspInfoBO;

import java.util.List;

public class FscUocPenaltyQueryExternalRspBO  extends RspInfoBO {
    private static final long serialVersionUID = 1396533258795434160L;

    /**
     * Holds the caller's list reference as set and may be null, which equals and hashCode treat as
     * a value of its own.
     */
    private List<UocPenaltyQueryRspBO> uocPenaltyQueryRspBOList;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscUocPenaltyQueryExternalRspBO)) return false;
        final FscUocPenaltyQueryExternalRspBO other = (FscUocPenaltyQueryExternalRspBO) o;
        // The reverse canEqual check keeps equality symmetric when a subclass narrows what it
        // accepts.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$uocPenaltyQueryRspBOList = this.getUocPenaltyQueryRspBOList();
        final Object other$uocPenaltyQueryRspBOList = other.getUocPenaltyQueryRspBOList();
        if (this$uocPenaltyQueryRspBOList == null ? other$uocPenaltyQueryRspBOList != null : !this$uocPenaltyQueryRspBOList.equals(other$uocPenaltyQueryRspBOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscUocPenaltyQueryExternalRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeded with the parent hash so inherited fields count; a null list adds 43.
        int result = super.hashCode();
        final Object $uocPenaltyQueryRspBOList = this.getUocPenaltyQueryRspBOList();
        result = result * PRIME + ($uocPenaltyQueryRspBOList == null ? 43 : $uocPenaltyQueryRspBOList.hashCode());
        return result;
    }

    public List<UocPenaltyQueryRspBO> getUocPenaltyQueryRspBOList() {
        return uocPenaltyQueryRspBOList;
    }

    public void setUocPenaltyQueryRspBOList(final List<UocPenaltyQueryRspBO> uocPenaltyQueryRspBOList) {
        this.uocPenaltyQueryRspBOList = uocPenaltyQueryRspBOList;
    }

    @Override
    public String toString() {
        // Only the list is printed; the inherited fields are left out.
        return "FscUocPenaltyQueryExternalRspBO(uocPenaltyQueryRspBOList=" + this.getUocPenaltyQueryRspBOList() + ")";
    }
}
