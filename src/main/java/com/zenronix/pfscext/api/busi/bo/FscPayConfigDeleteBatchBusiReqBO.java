/*
 * Request for a batch delete of pay configurations that names a parent config id, a list of pay
 * config ids and an exception type, on top of PfscExtReqBaseBO. Equality and hashing first defer
 * to the superclass and then compare the three fields in declaration order, so inherited request
 * state takes part too.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class FscPayConfigDeleteBatchBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 8381519135224237212L;
    private Long parentConfigId;
    /**
     * The setter keeps the caller's list, so adding or removing ids through that list afterwards
     * changes this request's equality and hash.
     */
    private List<Long> payConfigIdList;
    private String exceptionType;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscPayConfigDeleteBatchBusiReqBO)) {
            return false;
        } else {
            FscPayConfigDeleteBatchBusiReqBO other = (FscPayConfigDeleteBatchBusiReqBO)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                label57: {
                    Object this$parentConfigId = this.getParentConfigId();
                    Object other$parentConfigId = other.getParentConfigId();
                    if (this$parentConfigId == null) {
                        if (other$parentConfigId == null) {
                            break label57;
                        }
                    } else if (this$parentConfigId.equals(other$parentConfigId)) {
                        break label57;
                    }

                    return false;
                }

                // List.equals is sensitive to order and duplicates: [1, 2] and [2, 1] are unequal,
                // as are [1] and [1, 1]; a null list and an empty list are also unequal.
                Object this$payConfigIdList = this.getPayConfigIdList();
                Object other$payConfigIdList = other.getPayConfigIdList();
                if (this$payConfigIdList == null) {
                    if (other$payConfigIdList != null) {
                        return false;
                    }
                } else if (!this$payConfigIdList.equals(other$payConfigIdList)) {
                    return false;
                }

                Object this$exceptionType = this.getExceptionType();
                Object other$exceptionType = other.getExceptionType();
                if (this$exceptionType == null) {
                    if (other$exceptionType != null) {
                        return false;
                    }
                } else if (!this$exceptionType.equals(other$exceptionType)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigDeleteBatchBusiReqBO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starts from super.hashCode() so inherited state counts; a null list adds 43 while an
        // empty list adds 1, because the List contract defines an empty list's hash as 1.
        int result = super.hashCode();
        Object $parentConfigId = this.getParentConfigId();
        result = result * 59 + ($parentConfigId == null ? 43 : $parentConfigId.hashCode());
        Object $payConfigIdList = this.getPayConfigIdList();
        // For a non-null list the List contract computes 31 * h + elementHash, starting from h =
        // 1, so [7] hashes to 31 + 7 = 38.
        result = result * 59 + ($payConfigIdList == null ? 43 : $payConfigIdList.hashCode());
        Object $exceptionType = this.getExceptionType();
        result = result * 59 + ($exceptionType == null ? 43 : $exceptionType.hashCode());
        return result;
    }

    public Long getParentConfigId() {
        return this.parentConfigId;
    }

    public List<Long> getPayConfigIdList() {
        return this.payConfigIdList;
    }

    public String getExceptionType() {
        return this.exceptionType;
    }

    public void setParentConfigId(final Long parentConfigId) {
        this.parentConfigId = parentConfigId;
    }

    /**
     * There is no copy and no null check: the given list, or null, is stored as is.
     */
    public void setPayConfigIdList(final List<Long> payConfigIdList) {
        this.payConfigIdList = payConfigIdList;
    }

    public void setExceptionType(final String exceptionType) {
        this.exceptionType = exceptionType;
    }

    @Override
    public String toString() {
        return "FscPayConfigDeleteBatchBusiReqBO(parentConfigId=" + this.getParentConfigId() + ", payConfigIdList=" + this.getPayConfigIdList() + ", exceptionType=" + this.getExceptionType() + ")";
    }
}
