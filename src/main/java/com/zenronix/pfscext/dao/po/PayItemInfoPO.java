/*
 * Extends PayItemInfo with one extra string, an external order id, and bases equality, hashing and
 * the text form on that id alone.
 */
package com.zenronix.pfscext.dao.po;

public class PayItemInfoPO extends PayItemInfo {
    private static final long serialVersionUID = 4902822044960570901L;

    private String extOrderId;

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    /**
     * Only extOrderId is compared and nothing from PayItemInfo is checked, so objects whose
     * inherited values differ are still equal when their ids match. Two null ids also count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayItemInfoPO))
            return false;
        PayItemInfoPO other = (PayItemInfoPO) o;
        if (!other.canEqual((Object) this))
            return false;
        Object this$extOrderId = this.getExtOrderId();
        Object other$extOrderId = other.getExtOrderId();
        if (this$extOrderId == null ? other$extOrderId != null : !this$extOrderId.equals(other$extOrderId))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayItemInfoPO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $extOrderId = this.getExtOrderId();
        // A null id yields 1*59+43 = 102.
        result = result * PRIME + ($extOrderId == null ? 43 : $extOrderId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayItemInfoPO(extOrderId=" + this.getExtOrderId() + ")";
    }
}
