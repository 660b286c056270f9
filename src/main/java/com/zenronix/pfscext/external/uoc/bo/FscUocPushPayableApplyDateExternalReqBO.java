/*
 * Request wrapper that carries a batch of payable apply date entries as a single serializable
 * list; equality, hashing and the string form all depend on that list alone.
 */
package com.zenronix.pfscext.external.uoc.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 推送应付申请时间
 */
public class FscUocPushPayableApplyDateExternalReqBO implements Serializable {

    private static final long serialVersionUID = -1981038660172619236L;

    /**
     * 推送应付申请时间请求基础
     */
    private List<FscUocPushPayableApplyDateExternalInfoBO> infoBos;

    public List<FscUocPushPayableApplyDateExternalInfoBO> getInfoBos() {
        return infoBos;
    }

    public void setInfoBos(final List<FscUocPushPayableApplyDateExternalInfoBO> infoBos) {
        this.infoBos = infoBos;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscUocPushPayableApplyDateExternalReqBO)) return false;
        final FscUocPushPayableApplyDateExternalReqBO other = (FscUocPushPayableApplyDateExternalReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$infoBos = this.getInfoBos();
        final Object other$infoBos = other.getInfoBos();
        // List.equals compares the lists element by element in order using each entry's own
        // equals, so the same entries in a different order are not equal.
        if (this$infoBos == null ? other$infoBos != null : !this$infoBos.equals(other$infoBos)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscUocPushPayableApplyDateExternalReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $infoBos = this.getInfoBos();
        // A null list contributes 43, giving 1*59+43 = 102; otherwise the list's hash is used,
        // which depends on element order.
        result = result * PRIME + ($infoBos == null ? 43 : $infoBos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each entry through its own toString.
        return "FscUocPushPayableApplyDateExternalReqBO(infoBos=" + this.getInfoBos() + ")";
    }
}
