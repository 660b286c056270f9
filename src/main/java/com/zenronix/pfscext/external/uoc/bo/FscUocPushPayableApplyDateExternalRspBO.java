/*
 * Serializable reply holding a response code and a description; equals, hashCode and toString all
 * use exactly these two fields.
 */
package com.zenronix.pfscext.external.uoc.bo;

import java.io.Serializable;

public class FscUocPushPayableApplyDateExternalRspBO implements Serializable {
    /**
     * Fixed stream identifier; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = 1155632958878603080L;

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

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscUocPushPayableApplyDateExternalRspBO)) return false;
        final FscUocPushPayableApplyDateExternalRspBO other = (FscUocPushPayableApplyDateExternalRspBO) o;
        // Checked from the other side so equality stays symmetric if a subclass restricts
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$respCode = this.getRespCode();
        final Object other$respCode = other.getRespCode();
        // String comparison is exact and case-sensitive, and a null code matches only another null
        // code.
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        final Object this$respDesc = this.getRespDesc();
        final Object other$respDesc = other.getRespDesc();
        if (this$respDesc == null ? other$respDesc != null : !this$respDesc.equals(other$respDesc)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscUocPushPayableApplyDateExternalRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // For each field the result is multiplied by 59 and the field's hash is added, or 43 when
        // the field is null. With both fields null this gives 1*59+43 = 102, then 102*59+43 =
        // 6061.
        int result = 1;
        final Object $respCode = this.getRespCode();
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        final Object $respDesc = this.getRespDesc();
        result = result * PRIME + ($respDesc == null ? 43 : $respDesc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "FscUocPushPayableApplyDateExternalRspBO(respCode=" + this.getRespCode() + ", respDesc=" + this.getRespDesc() + ")";
    }
}
