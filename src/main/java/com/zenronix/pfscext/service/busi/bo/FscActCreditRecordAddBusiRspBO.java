/*
 * Returns the ids of the credit records that were added, on top of the shared response base, with
 * equality and hashing that include both the base class and the id list.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class FscActCreditRecordAddBusiRspBO extends PfscExtRspBaseBO  {

    /**
     * Serialization version kept fixed so earlier serialized instances still read back.
     */
    private static final long serialVersionUID = 3131727554633119167L;
    /**
     * 返回记录的id
     */
    private List<Long> recordIds;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscActCreditRecordAddBusiRspBO)) return false;
        final FscActCreditRecordAddBusiRspBO other = (FscActCreditRecordAddBusiRspBO) o;
        if (!other.canEqual(this)) return false;
        // The base fields must match before the id lists are compared.
        if (!super.equals(o)) return false;
        final Object this$recordIds = this.getRecordIds();
        final Object other$recordIds = other.getRecordIds();
        // List order matters, so [1, 2] and [2, 1] are unequal; a null list equals only null.
        if (this$recordIds == null ? other$recordIds != null : !this$recordIds.equals(other$recordIds)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscActCreditRecordAddBusiRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the base class hash; the list then folds in as result*59 plus its hash, or
        // 43 when null.
        int result = super.hashCode();
        final Object $recordIds = this.getRecordIds();
        result = result * PRIME + ($recordIds == null ? 43 : $recordIds.hashCode());
        return result;
    }

    public List<Long> getRecordIds() {
        return recordIds;
    }

    public void setRecordIds(List<Long> recordIds) {
        this.recordIds = recordIds;
    }

    @Override
    public String toString() {
        // The text shows only recordIds.
        return "FscActCreditRecordAddBusiRspBO(recordIds=" + this.getRecordIds() + ")";
    }
}
