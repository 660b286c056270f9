/*
 * Holds the code and description that an ERP call returns, as a plain mutable pair. Equality,
 * hashing and text take both fields in order, and two nulls count as equal.
 */
package com.zenronix.pfscext.service.busi.bo;

import java.io.Serializable;

/**
 * @Desc 传ERP专用出参预留
 */
public class BusiPushErpYfRspBO implements Serializable {

    /**
     * Serialization version kept fixed so earlier serialized instances still read back.
     */
    private static final long serialVersionUID = 5412457254450963028L;
    /**
     * ERP返回标示
     */
    private String respCode;

    /**
     * ERP返回详细描述
     */
    private String respDesc;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPushErpYfRspBO)) return false;
        final BusiPushErpYfRspBO other = (BusiPushErpYfRspBO) o;
        // Checks the reverse direction through canEqual, so a subclass that refuses this type
        // keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$respCode = this.getRespCode();
        final Object other$respCode = other.getRespCode();
        // Codes compare by String.equals, so differences in case or whitespace make two responses
        // unequal.
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        final Object this$respDesc = this.getRespDesc();
        final Object other$respDesc = other.getRespDesc();
        if (this$respDesc == null ? other$respDesc != null : !this$respDesc.equals(other$respDesc)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushErpYfRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $respCode = this.getRespCode();
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        final Object $respDesc = this.getRespDesc();
        // Both fields null give (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($respDesc == null ? 43 : $respDesc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPushErpYfRspBO(respCode=" + this.getRespCode() + ", respDesc=" + this.getRespDesc() + ")";
    }
}
