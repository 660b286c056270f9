/*
 * Request to revoke a billing list modification, identified by a single merged document number. It
 * builds equals and hashCode on top of the base request's versions, so base fields take part in
 * both, while toString prints only the merged document number.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 开票清单修改撤销入参Bo
 */

public class BusiBillingModifyRevokeReqBO extends PfscExtReqBaseBO {
    /**
     * Kept fixed so previously serialized instances still deserialize after the class changes.
     */
    private static final long serialVersionUID = 9017568500775139580L;
    //合并单据编号
    private String mergeDocumentNo;

    public String getMergeDocumentNo() {
        return mergeDocumentNo;
    }

    public void setMergeDocumentNo(String mergeDocumentNo) {
        this.mergeDocumentNo = mergeDocumentNo;
    }

    @Override
    public String toString() {
        return "BusiBillingModifyRevokeReqBO(mergeDocumentNo=" + this.getMergeDocumentNo() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiBillingModifyRevokeReqBO)) return false;
        BusiBillingModifyRevokeReqBO other = (BusiBillingModifyRevokeReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        // The base comparison runs only after the subclass check passes, and the merged number is
        // then compared null-safely.
        if (!super.equals(o)) return false;
        Object this$mergeDocumentNo = this.getMergeDocumentNo();
        Object other$mergeDocumentNo = other.getMergeDocumentNo();
        if (this$mergeDocumentNo == null ? other$mergeDocumentNo != null : !this$mergeDocumentNo.equals(other$mergeDocumentNo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BusiBillingModifyRevokeReqBO;
    }

    /**
     * Gives the base hash times 59 plus the number's hash, or plus 43 when the number is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        Object $mergeDocumentNo = this.getMergeDocumentNo();
        result = result * PRIME + ($mergeDocumentNo == null ? 43 : $mergeDocumentNo.hashCode());
        return result;
    }
}
