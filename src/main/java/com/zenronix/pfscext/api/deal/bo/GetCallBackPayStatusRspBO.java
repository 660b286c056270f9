/*
 * Response object that adds one notifyResult string to the inherited response fields. Its
 * equality, hashing and readable form are all built from that string.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class GetCallBackPayStatusRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 7961002213820820856L;

    private String notifyResult;

    public String getNotifyResult() {
        return notifyResult;
    }

    public void setNotifyResult(String notifyResult) {
        this.notifyResult = notifyResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // null check.
        if (!(o instanceof GetCallBackPayStatusRspBO)) {
            return false;
        }
        GetCallBackPayStatusRspBO other = (GetCallBackPayStatusRspBO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$notifyResult = this.getNotifyResult();
        Object other$notifyResult = other.getNotifyResult();
        if (this$notifyResult == null ? other$notifyResult != null : !this$notifyResult.equals(other$notifyResult)) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof GetCallBackPayStatusRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $notifyResult = this.getNotifyResult();
        // A null notifyResult adds 43, so its hash is 1*59+43 = 102. A notifyResult of "A" adds
        // its string hash 65, giving 124.
        result = result * PRIME + ($notifyResult == null ? 43 : $notifyResult.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GetCallBackPayStatusRspBO(notifyResult=" + this.getNotifyResult() + ")";
    }
}
