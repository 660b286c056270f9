/*
 * Response for the surplus-notice call, holding only a response code and description. It
 * implements Serializable directly and bases equality, hashing and toString on these two strings.
 */
package com.zenronix.pfscext.api.aisino.bo;

import java.io.Serializable;

/**
 * @description: 开具多余通知单接口响应参数
 **/
public class MakeRedundantNoticeRspBO implements Serializable {

    /**
     * Fixed so serialized responses stay compatible across recompilation.
     */
    private static final long serialVersionUID = 581532866211572356L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }

    /**
     * Two responses are equal when both code and description match, with null matching only null;
     * the code is compared first.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MakeRedundantNoticeRspBO)) return false;
        final MakeRedundantNoticeRspBO other = (MakeRedundantNoticeRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$respCode = this.getRespCode();
        final Object other$respCode = other.getRespCode();
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        final Object this$respDesc = this.getRespDesc();
        final Object other$respDesc = other.getRespDesc();
        if (this$respDesc == null ? other$respDesc != null : !this$respDesc.equals(other$respDesc)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MakeRedundantNoticeRspBO;
    }

    @Override
    public int hashCode() {
        // The hash is (1*59 + codeHash)*59 + descHash, with 43 for null. Both null gives 6061, and
        // code "0" (hash 48) with no description gives 107*59+43 = 6356.
        final int PRIME = 59;
        int result = 1;
        final Object $respCode = this.getRespCode();
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        final Object $respDesc = this.getRespDesc();
        result = result * PRIME + ($respDesc == null ? 43 : $respDesc.hashCode());
        return result;
    }

    /**
     * Prints both values, showing a missing one as the text null.
     */
    @Override
    public String toString() {
        return "MakeRedundantNoticeRspBO(respCode=" + this.getRespCode() + ", respDesc=" + this.getRespDesc() + ")";
    }
}
