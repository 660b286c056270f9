/*
 * Carries one request value, the sub-row key sent as JSON key pk_apply_b, with value-based equals,
 * hashCode and toString over that single field.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FscExtApplyAmountInfoReqBO implements Serializable {
    private static final long serialVersionUID = 4727633679869906631L;
    /**申请单接口传过来的子表ID*/
    @JSONField(name = "pk_apply_b")
    private String pkApplyB;

    public String getPkApplyB() {
        return pkApplyB;
    }

    public void setPkApplyB(String pkApplyB) {
        this.pkApplyB = pkApplyB;
    }

    /**
     * Two instances are equal when both keys are null or the key strings match exactly; case and
     * surrounding spaces count.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FscExtApplyAmountInfoReqBO)) return false;
        FscExtApplyAmountInfoReqBO other = (FscExtApplyAmountInfoReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$pkApplyB = this.getPkApplyB();
        Object other$pkApplyB = other.getPkApplyB();
        if (this$pkApplyB == null ? other$pkApplyB != null : !this$pkApplyB.equals(other$pkApplyB)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscExtApplyAmountInfoReqBO;
    }

    /**
     * One field gives 1*59 plus the key's hash; a null key always hashes to 59+43=102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $pkApplyB = this.getPkApplyB();
        result = result * PRIME + ($pkApplyB == null ? 43 : $pkApplyB.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FscExtApplyAmountInfoReqBO(pkApplyB=" + this.getPkApplyB() + ")";
    }
}
