/*
 * Request to delete one merged document from a billing list modification, naming the merged
 * document number and the earlier carrier document numbers tied to it. Equality and hashing build
 * on the base request's equals and hashCode and then add both fields, so base-class state also
 * counts; toString shows only the two local fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 开票清单修改删除包
 */
public class BusiBillingModifyDeleteReqBO extends PfscExtReqBaseBO  {
    /**
     * Kept fixed so serialized instances stay readable as the class changes; altering it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 801891099539779242L;
    //需删除的合并单号
    private String mergeDocumentNo;
    //被删除合并单据的承运商单号，单据修改和确认交易返回数据时的合并单据中的 之前的承运商单号list集合
    private List<String> orgCodeDocumentNos;

    public String getMergeDocumentNo() {
        return mergeDocumentNo;
    }

    public List<String> getOrgCodeDocumentNos() {
        return orgCodeDocumentNos;
    }

    public void setMergeDocumentNo(String mergeDocumentNo) {
        this.mergeDocumentNo = mergeDocumentNo;
    }

    public void setOrgCodeDocumentNos(List<String> orgCodeDocumentNos) {
        this.orgCodeDocumentNos = orgCodeDocumentNos;
    }

    @Override
    public String toString() {
        return "BusiBillingModifyDeleteReqBO(mergeDocumentNo=" + this.getMergeDocumentNo() + ", orgCodeDocumentNos=" + this.getOrgCodeDocumentNos() + ")";
    }

    /**
     * canEqual on the other object runs first so a subclass can refuse equality in both
     * directions; super.equals then checks the base fields, and the two local fields are compared
     * null-safely, with the list needing the same elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiBillingModifyDeleteReqBO)) return false;
        BusiBillingModifyDeleteReqBO other = (BusiBillingModifyDeleteReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        Object this$mergeDocumentNo = this.getMergeDocumentNo();
        Object other$mergeDocumentNo = other.getMergeDocumentNo();
        if (this$mergeDocumentNo == null ? other$mergeDocumentNo != null : !this$mergeDocumentNo.equals(other$mergeDocumentNo))
            return false;
        Object this$orgCodeDocumentNos = this.getOrgCodeDocumentNos();
        Object other$orgCodeDocumentNos = other.getOrgCodeDocumentNos();
        if (this$orgCodeDocumentNos == null ? other$orgCodeDocumentNos != null : !this$orgCodeDocumentNos.equals(other$orgCodeDocumentNos))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BusiBillingModifyDeleteReqBO;
    }

    /**
     * Seeded with the base hash s, so with both fields null the result is s*59*59 + 43*59 + 43,
     * that is s*3481 + 2580, wrapping on overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        Object $mergeDocumentNo = this.getMergeDocumentNo();
        result = result * PRIME + ($mergeDocumentNo == null ? 43 : $mergeDocumentNo.hashCode());
        Object $orgCodeDocumentNos = this.getOrgCodeDocumentNos();
        result = result * PRIME + ($orgCodeDocumentNos == null ? 43 : $orgCodeDocumentNos.hashCode());
        return result;
    }
}
