/*
 * Response to pushing receivable detail, with a response code and a description. Both are mutable
 * and unchecked, so a freshly built instance has two null fields until the setters run.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiPushErpYSDetailRspBO implements Serializable {

    private static final long serialVersionUID = -4907228853691421565L;

    /**响应编码*/
    private String respCode;
    /**响应结果*/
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
        if (!(o instanceof BusiPushErpYSDetailRspBO)) return false;
        final BusiPushErpYSDetailRspBO other = (BusiPushErpYSDetailRspBO) o;
        // Because the check calls other.canEqual(this), a subclass that overrides canEqual to
        // accept only itself is not reported equal to a plain instance from either side.
        if (!other.canEqual((Object) this)) return false;
        final Object this$respCode = this.getRespCode();
        final Object other$respCode = other.getRespCode();
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        final Object this$respDesc = this.getRespDesc();
        final Object other$respDesc = other.getRespDesc();
        // Reaching this point means both fields matched or were both null.
        if (this$respDesc == null ? other$respDesc != null : !this$respDesc.equals(other$respDesc)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushErpYSDetailRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $respCode = this.getRespCode();
        // An empty instance hashes to (1*59+43)*59+43 = 6061. Only the text of the two fields
        // drives the value, so it changes whenever a setter does.
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        final Object $respDesc = this.getRespDesc();
        result = result * PRIME + ($respDesc == null ? 43 : $respDesc.hashCode());
        return result;
    }

    /**
     * Null fields print as null.
     */
    public String toString() {
        return "BusiPushErpYSDetailRspBO(respCode=" + this.getRespCode() + ", respDesc=" + this.getRespDesc() + ")";
    }
}
