/*
 * Carries one request value, the application key sent as JSON key pk_apply, with value-based
 * equals, hashCode and toString over that single field.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FscExtApplyCirculationInfoReqBO implements Serializable {

    private static final long serialVersionUID = -3345038401842415441L;
    /**申请单接口主键ID*/
    @JSONField(name = "pk_apply")
    private String pkapply;

    public String getPkapply() {
        return pkapply;
    }

    public void setPkapply(String pkapply) {
        this.pkapply = pkapply;
    }

    /**
     * Equal when both keys are null or the strings match exactly, including case and any spaces.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FscExtApplyCirculationInfoReqBO)) return false;
        FscExtApplyCirculationInfoReqBO other = (FscExtApplyCirculationInfoReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$pkapply = this.getPkapply();
        Object other$pkapply = other.getPkapply();
        if (this$pkapply == null ? other$pkapply != null : !this$pkapply.equals(other$pkapply)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscExtApplyCirculationInfoReqBO;
    }

    /**
     * One field gives 1*59 plus the key's hash; a null key always hashes to 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $pkapply = this.getPkapply();
        result = result * PRIME + ($pkapply == null ? 43 : $pkapply.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FscExtApplyCirculationInfoReqBO(pkapply=" + this.getPkapply() + ")";
    }
}
