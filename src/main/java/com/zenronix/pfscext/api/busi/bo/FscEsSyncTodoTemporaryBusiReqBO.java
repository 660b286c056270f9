/*
 * Request that carries a single Long id, uocEsSyncVersionId, with equality, hashing and toString
 * based on that one field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class FscEsSyncTodoTemporaryBusiReqBO implements Serializable {

    private static final long serialVersionUID = 351998834036368L;

    /**
     * id
     */
    private Long uocEsSyncVersionId;

    public Long getUocEsSyncVersionId() {
        return uocEsSyncVersionId;
    }

    public void setUocEsSyncVersionId(Long uocEsSyncVersionId) {
        this.uocEsSyncVersionId = uocEsSyncVersionId;
    }

    @Override
    public String toString() {
        return "FscEsSyncTodoTemporaryBusiReqBO(" +
                "uocEsSyncVersionId=" + getUocEsSyncVersionId() +
                ")";
    }

    /**
     * Two requests are equal when both ids are null or both hold equal Long values; Long.equals
     * compares numbers, so distinct Long objects with the same value match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FscEsSyncTodoTemporaryBusiReqBO)) {
            return false;
        } else {
            FscEsSyncTodoTemporaryBusiReqBO other = (FscEsSyncTodoTemporaryBusiReqBO)o;
            // A subclass that overrides canEqual can refuse the match here, which keeps equals
            // symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$uocEsSyncVersionId = this.getUocEsSyncVersionId();
                Object other$uocEsSyncVersionId = other.getUocEsSyncVersionId();
                if (this$uocEsSyncVersionId == null) {
                    if (other$uocEsSyncVersionId != null) {
                        return false;
                    }
                } else if (!this$uocEsSyncVersionId.equals(other$uocEsSyncVersionId)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscEsSyncTodoTemporaryBusiReqBO;
    }

    /**
     * A null id hashes to 1 * 59 + 43 = 102, and an id of 5 hashes to 1 * 59 + 5 = 64, because
     * Long.hashCode of a small non-negative value is the value itself.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $uocEsSyncVersionId = this.getUocEsSyncVersionId();
        result = result * 59 + ($uocEsSyncVersionId == null ? 43 : $uocEsSyncVersionId.hashCode());
        return result;
    }
}
