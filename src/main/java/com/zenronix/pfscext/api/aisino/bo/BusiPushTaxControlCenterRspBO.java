/*
 * Response to the push-to-tax-control-centre call, carrying a response code and description plus
 * the zero-tax confirm flag and the list of application numbers it concerns. It implements
 * Serializable itself instead of extending a shared response base, so only these four fields take
 * part in equality, hashing and toString. Values are plain stored references that are set and read
 * through the accessors, and nothing is validated.
 */
package com.zenronix.pfscext.api.aisino.bo;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 推送至税控中心-响应bo
 **/
public class BusiPushTaxControlCenterRspBO implements Serializable {

    /**
     * Kept fixed so serialized responses still deserialize after recompilation; changing it breaks
     * readers built against the old value.
     */
    private static final long serialVersionUID = -3692377536526190214L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 零税率确认标志
     */
    private String zeroTaxConfirm;

    /**
     * 零税率申报单据申请编号集合
     */
    private List<String> zeroTaxApplyNos;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getZeroTaxConfirm() {
        return zeroTaxConfirm;
    }

    /**
     * Returns the held list itself, so a caller editing it also changes this response's equals and
     * hashCode results.
     */
    public List<String> getZeroTaxApplyNos() {
        return zeroTaxApplyNos;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }

    public void setZeroTaxConfirm(final String zeroTaxConfirm) {
        this.zeroTaxConfirm = zeroTaxConfirm;
    }

    public void setZeroTaxApplyNos(final List<String> zeroTaxApplyNos) {
        this.zeroTaxApplyNos = zeroTaxApplyNos;
    }

    /**
     * Compares respCode, respDesc, zeroTaxConfirm and zeroTaxApplyNos in turn, stopping at the
     * first mismatch. Null equals only null, and the list compares element by element in order.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPushTaxControlCenterRspBO)) return false;
        final BusiPushTaxControlCenterRspBO other = (BusiPushTaxControlCenterRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$respCode = this.getRespCode();
        final Object other$respCode = other.getRespCode();
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        final Object this$respDesc = this.getRespDesc();
        final Object other$respDesc = other.getRespDesc();
        if (this$respDesc == null ? other$respDesc != null : !this$respDesc.equals(other$respDesc)) return false;
        final Object this$zeroTaxConfirm = this.getZeroTaxConfirm();
        final Object other$zeroTaxConfirm = other.getZeroTaxConfirm();
        if (this$zeroTaxConfirm == null ? other$zeroTaxConfirm != null : !this$zeroTaxConfirm.equals(other$zeroTaxConfirm))
            return false;
        final Object this$zeroTaxApplyNos = this.getZeroTaxApplyNos();
        final Object other$zeroTaxApplyNos = other.getZeroTaxApplyNos();
        if (this$zeroTaxApplyNos == null ? other$zeroTaxApplyNos != null : !this$zeroTaxApplyNos.equals(other$zeroTaxApplyNos))
            return false;
        return true;
    }

    /**
     * Lets a subclass narrow which objects may be equal; equals calls it on the other object to
     * keep the relation symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushTaxControlCenterRspBO;
    }

    @Override
    public int hashCode() {
        // Each field adds result*59 plus its hash, with 43 used for null, so an all-null response
        // passes through 102, 6061 and 357642, ending at 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $respCode = this.getRespCode();
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        final Object $respDesc = this.getRespDesc();
        result = result * PRIME + ($respDesc == null ? 43 : $respDesc.hashCode());
        final Object $zeroTaxConfirm = this.getZeroTaxConfirm();
        result = result * PRIME + ($zeroTaxConfirm == null ? 43 : $zeroTaxConfirm.hashCode());
        final Object $zeroTaxApplyNos = this.getZeroTaxApplyNos();
        result = result * PRIME + ($zeroTaxApplyNos == null ? 43 : $zeroTaxApplyNos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPushTaxControlCenterRspBO(respCode=" + this.getRespCode()
            + ", respDesc=" + this.getRespDesc()
            + ", zeroTaxConfirm=" + this.getZeroTaxConfirm()
            + ", zeroTaxApplyNos=" + this.getZeroTaxApplyNos() + ")";
    }
}
