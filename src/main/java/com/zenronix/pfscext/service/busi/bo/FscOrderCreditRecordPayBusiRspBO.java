/*
 * Carries a response made of a list of record ids on top of PfscExtRspBaseBO; equality and hashing
 * cover the base fields plus that list.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class FscOrderCreditRecordPayBusiRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 116826152813597917L;

    private List<Long> recordIds;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscOrderCreditRecordPayBusiRspBO)) return false;
        final FscOrderCreditRecordPayBusiRspBO other = (FscOrderCreditRecordPayBusiRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$recordIds = this.getRecordIds();
        final Object other$recordIds = other.getRecordIds();
        // The list comparison is order-sensitive, and a null list equals only another null list.
        if (this$recordIds == null ? other$recordIds != null : !this$recordIds.equals(other$recordIds)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscOrderCreditRecordPayBusiRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $recordIds = this.getRecordIds();
        // A null list adds 43, so with base hash h and no ids the result is h * 59 + 43.
        result = result * PRIME + ($recordIds == null ? 43 : $recordIds.hashCode());
        return result;
    }

    public List<Long> getRecordIds() {
        return recordIds;
    }

    public void setRecordIds(final List<Long> recordIds) {
        // Stores the caller's list reference, so later changes to that list show through this
        // response.
        this.recordIds = recordIds;
    }

    @Override
    public String toString() {
        // Prints only recordIds, not the base class fields.
        return "FscOrderCreditRecordPayBusiRspBO(recordIds=" + this.getRecordIds() + ")";
    }
}
