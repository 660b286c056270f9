/*
 * Carries six text fields that identify one invoice to be checked: type, number, code, check code,
 * total amount and issue date. Values are kept exactly as set. The equality, hash and text forms
 * all read the same six fields through their getters in declared order.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiInvoiceBaiwangCheckReqBO implements Serializable {
    /**
     * A fixed stream identifier, so serialized instances stay readable after recompiling while the
     * fields remain compatible.
     */
    private static final long serialVersionUID = 2764238788346135555L;
    /**
     * 发票类型：1	电子普通发票
     * */
    private String fplx;
    /**
     *  发票号码
     */
    private String fphm;
    /**
     *  发票代码
     */
    private String fpdm;
    /**
     * 校验码
     */
    private String jym;
    /**
     * 发票总金额（含税金额合计），单位元。
     */
    private String fpje;
    /**
     * 开票日期
     */
    private String kprq;

    public String getFplx() {
        return fplx;
    }

    public String getFphm() {
        return fphm;
    }

    public String getFpdm() {
        return fpdm;
    }

    public String getJym() {
        return jym;
    }

    public String getFpje() {
        return fpje;
    }

    public String getKprq() {
        return kprq;
    }

    public void setFplx(final String fplx) {
        this.fplx = fplx;
    }

    public void setFphm(final String fphm) {
        this.fphm = fphm;
    }

    public void setFpdm(final String fpdm) {
        this.fpdm = fpdm;
    }

    public void setJym(final String jym) {
        this.jym = jym;
    }

    /**
     * The amount is kept as text with no parsing, so any format the caller supplies is stored
     * unchanged. For example, "100.00" and "100.0" stay distinct.
     */
    public void setFpje(final String fpje) {
        this.fpje = fpje;
    }

    public void setKprq(final String kprq) {
        this.kprq = kprq;
    }

    /**
     * Two requests are equal only when all six fields match exactly, with null equal only to null.
     * The comparison stops at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiInvoiceBaiwangCheckReqBO)) return false;
        final BusiInvoiceBaiwangCheckReqBO other = (BusiInvoiceBaiwangCheckReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$fplx = this.getFplx();
        final Object other$fplx = other.getFplx();
        if (this$fplx == null ? other$fplx != null : !this$fplx.equals(other$fplx)) return false;
        final Object this$fphm = this.getFphm();
        final Object other$fphm = other.getFphm();
        if (this$fphm == null ? other$fphm != null : !this$fphm.equals(other$fphm)) return false;
        final Object this$fpdm = this.getFpdm();
        final Object other$fpdm = other.getFpdm();
        if (this$fpdm == null ? other$fpdm != null : !this$fpdm.equals(other$fpdm)) return false;
        final Object this$jym = this.getJym();
        final Object other$jym = other.getJym();
        if (this$jym == null ? other$jym != null : !this$jym.equals(other$jym)) return false;
        final Object this$fpje = this.getFpje();
        final Object other$fpje = other.getFpje();
        // Because the amount is compared as a String, a numerically equal amount written
        // differently makes the two requests unequal.
        if (this$fpje == null ? other$fpje != null : !this$fpje.equals(other$fpje)) return false;
        final Object this$kprq = this.getKprq();
        final Object other$kprq = other.getKprq();
        if (this$kprq == null ? other$kprq != null : !this$kprq.equals(other$kprq)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiInvoiceBaiwangCheckReqBO;
    }

    /**
     * Each field, in declared order, multiplies the running value by 59 and adds the field's hash,
     * or 43 for null. With all six null, the value runs 102, 6061, 357642, 21100921 and
     * 1244954382. The sixth step then exceeds the int range and wraps, which Java defines, so the
     * result stays deterministic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fplx = this.getFplx();
        result = result * PRIME + ($fplx == null ? 43 : $fplx.hashCode());
        final Object $fphm = this.getFphm();
        result = result * PRIME + ($fphm == null ? 43 : $fphm.hashCode());
        final Object $fpdm = this.getFpdm();
        result = result * PRIME + ($fpdm == null ? 43 : $fpdm.hashCode());
        final Object $jym = this.getJym();
        result = result * PRIME + ($jym == null ? 43 : $jym.hashCode());
        final Object $fpje = this.getFpje();
        result = result * PRIME + ($fpje == null ? 43 : $fpje.hashCode());
        final Object $kprq = this.getKprq();
        result = result * PRIME + ($kprq == null ? 43 : $kprq.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiInvoiceBaiwangCheckReqBO(fplx=" + this.getFplx() + ", fphm=" + this.getFphm() + ", fpdm=" + this.getFpdm() + ", jym=" + this.getJym() + ", fpje=" + this.getFpje() + ", kprq=" + this.getKprq() + ")";
    }
}
