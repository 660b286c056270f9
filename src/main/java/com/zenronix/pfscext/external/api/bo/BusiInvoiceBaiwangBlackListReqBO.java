/*
 * A serializable request pair of a unit name and a taxpayer number. It has null-safe
 * field-by-field equality and a hash built from the same two fields.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiInvoiceBaiwangBlackListReqBO implements Serializable {

    /**
     * 单位名称
     */
    private String dwmc;
    /**
     * 纳税人识别号
     */
    private String nsrsbh;


    public String getDwmc() {
        return dwmc;
    }

    public String getNsrsbh() {
        return nsrsbh;
    }

    public void setDwmc(final String dwmc) {
        this.dwmc = dwmc;
    }

    public void setNsrsbh(final String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    /**
     * Two requests are equal when both fields match exactly. A null field equals only another null
     * field.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiInvoiceBaiwangBlackListReqBO)) return false;
        final BusiInvoiceBaiwangBlackListReqBO other = (BusiInvoiceBaiwangBlackListReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$dwmc = this.getDwmc();
        final Object other$dwmc = other.getDwmc();
        if (this$dwmc == null ? other$dwmc != null : !this$dwmc.equals(other$dwmc)) return false;
        final Object this$nsrsbh = this.getNsrsbh();
        final Object other$nsrsbh = other.getNsrsbh();
        if (this$nsrsbh == null ? other$nsrsbh != null : !this$nsrsbh.equals(other$nsrsbh)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiInvoiceBaiwangBlackListReqBO;
    }

    /**
     * Starts at 1 and folds in each field with multiplier 59, adding 43 for a null field. A
     * request with both fields null therefore hashes to (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dwmc = this.getDwmc();
        result = result * PRIME + ($dwmc == null ? 43 : $dwmc.hashCode());
        final Object $nsrsbh = this.getNsrsbh();
        result = result * PRIME + ($nsrsbh == null ? 43 : $nsrsbh.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiInvoiceBaiwangBlackListReqBO(dwmc=" + this.getDwmc() + ", nsrsbh=" + this.getNsrsbh() + ")";
    }
}
