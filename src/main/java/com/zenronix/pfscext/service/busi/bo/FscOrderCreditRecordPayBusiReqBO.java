/*
 * Carries a request made of a list of FscOrderCreditRecordPayInfoBO entries and an interCode
 * string on top of PfscExtReqBaseBO. Equality and hashing cover the base fields, the list and
 * interCode, so a change to any entry changes the whole request's equals and hashCode.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class FscOrderCreditRecordPayBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -8614980651519414020L;

    private List<FscOrderCreditRecordPayInfoBO> creditRecordList;

    private String interCode;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscOrderCreditRecordPayBusiReqBO)) return false;
        final FscOrderCreditRecordPayBusiReqBO other = (FscOrderCreditRecordPayBusiReqBO) o;
        // Asking the other object too keeps equals symmetric when a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$creditRecordList = this.getCreditRecordList();
        final Object other$creditRecordList = other.getCreditRecordList();
        // The list compares entry by entry in order, using each entry's own equals; two null lists
        // are equal.
        if (this$creditRecordList == null ? other$creditRecordList != null : !this$creditRecordList.equals(other$creditRecordList))
            return false;
        final Object this$interCode = this.getInterCode();
        final Object other$interCode = other.getInterCode();
        if (this$interCode == null ? other$interCode != null : !this$interCode.equals(other$interCode)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscOrderCreditRecordPayBusiReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $creditRecordList = this.getCreditRecordList();
        // Each null part adds 43, so with base hash h and both fields null the result is (h * 59 +
        // 43) * 59 + 43.
        result = result * PRIME + ($creditRecordList == null ? 43 : $creditRecordList.hashCode());
        final Object $interCode = this.getInterCode();
        result = result * PRIME + ($interCode == null ? 43 : $interCode.hashCode());
        return result;
    }

    public List<FscOrderCreditRecordPayInfoBO> getCreditRecordList() {
        return creditRecordList;
    }

    public String getInterCode() {
        return interCode;
    }

    public void setCreditRecordList(final List<FscOrderCreditRecordPayInfoBO> creditRecordList) {
        // Keeps the caller's list reference, so adding or removing entries afterwards changes this
        // request and its hash.
        this.creditRecordList = creditRecordList;
    }

    public void setInterCode(final String interCode) {
        this.interCode = interCode;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which in turn uses each entry's toString; base
        // class fields are left out.
        return "FscOrderCreditRecordPayBusiReqBO(creditRecordList=" + this.getCreditRecordList() + ", interCode=" + this.getInterCode() + ")";
    }
}
