/*
 * Holds a single bill-apply identifier as a serializable request object. Equality and hashing
 * depend only on that one field.
 */
package com.zenronix.pfscext.api.aisino.bo;

import java.io.Serializable;

public class QueryBillApplyInfoReqBO implements Serializable {

    /**
     * 开票申请单ID
     */
    private String applyNo;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryBillApplyInfoReqBO)) return false;
        QueryBillApplyInfoReqBO other = (QueryBillApplyInfoReqBO) o;
        // The reverse canEqual check lets a subclass that overrides canEqual refuse equality. This
        // keeps equals symmetric between parent and subclass instances.
        if (!other.canEqual((Object) this)) return false;
        Object this$applyNo = getApplyNo();
        Object other$applyNo = other.getApplyNo();
        // Two null identifiers count as equal, while a null compared with a non-null is unequal.
        return !(this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo));
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryBillApplyInfoReqBO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $applyNo = getApplyNo();
        // A null applyNo contributes 43, giving 1 * 59 + 43 = 102; otherwise the string's own hash
        // is added to 59.
        result = result * 59 + ($applyNo == null ? 43 : $applyNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryBillApplyInfoReqBO(applyNo=" + getApplyNo() + ")";
    }
}
