/*
 * Describes one line of a payment request. BusiTransferApplyPayReqBO keeps a list of these in
 * items, and its toString prints each one through this class's toString. The twenty-four fields
 * are eight Strings and sixteen BigDecimals. Nothing here computes one field from another, so any
 * figure that depends on others must arrive already worked out by the caller. Every field may be
 * null, and the setters store the references they are given.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @desc 转账支付结构
 */
public class BusiTransferApplyPayItemVO implements Serializable {
    /**
     * Fixed id for Java serialization. Keeping it when fields are added lets items serialized
     * earlier still load, with the new fields null.
     */
    private static final long serialVersionUID = -177099424868831683L;
    private String xshtbh;
    /**
     * Numeric values use BigDecimal to keep decimal digits exact. Compare them with compareTo
     * rather than equals, because equals also checks scale, so 1.0 and 1.00 are not equal under
     * equals.
     */
    private BigDecimal xshtljskje;
    private BigDecimal xshtljskbfb;
    private String cghtbh;
    private String cghtbhbh;
    private BigDecimal cghtbhje;
    /**
     * cghtbhdqr is a String even though it sits among numeric fields. No format is enforced on it,
     * so whatever text the caller supplies is kept as is.
     */
    private String cghtbhdqr;
    private BigDecimal cghtljfkje;
    private BigDecimal cghtljfkbfb;
    private BigDecimal cghtljbzjkkje;
    private BigDecimal cghtye;
    private String jsdw;
    private String khh;
    private String yhzh;
    private String fkxz;
    private BigDecimal bcfkbfb;
    /**
     * Nothing ties these fields to one another or to any total in this class. If a caller needs
     * them to agree, it has to check that itself before sending.
     */
    private BigDecimal xj;
    private BigDecimal yhck;
    private BigDecimal pj;
    private BigDecimal qthbzj;
    private BigDecimal fkjebwb;
    /**
     * hl is kept at full BigDecimal precision. No rounding or scale is applied when it is set, so
     * any arithmetic with it, and the RoundingMode used, is left to callers.
     */
    private BigDecimal hl;
    private BigDecimal fkjermb;
    private BigDecimal pjce;

    public String getXshtbh() {
        return xshtbh;
    }

    public void setXshtbh(String xshtbh) {
        this.xshtbh = xshtbh;
    }

    public BigDecimal getXshtljskje() {
        return xshtljskje;
    }

    public void setXshtljskje(BigDecimal xshtljskje) {
        this.xshtljskje = xshtljskje;
    }

    public BigDecimal getXshtljskbfb() {
        return xshtljskbfb;
    }

    public void setXshtljskbfb(BigDecimal xshtljskbfb) {
        this.xshtljskbfb = xshtljskbfb;
    }

    public String getCghtbh() {
        return cghtbh;
    }

    public void setCghtbh(String cghtbh) {
        this.cghtbh = cghtbh;
    }

    public String getCghtbhbh() {
        return cghtbhbh;
    }

    public void setCghtbhbh(String cghtbhbh) {
        this.cghtbhbh = cghtbhbh;
    }

    public BigDecimal getCghtbhje() {
        return cghtbhje;
    }

    public void setCghtbhje(BigDecimal cghtbhje) {
        this.cghtbhje = cghtbhje;
    }

    public String getCghtbhdqr() {
        return cghtbhdqr;
    }

    public void setCghtbhdqr(String cghtbhdqr) {
        this.cghtbhdqr = cghtbhdqr;
    }

    public BigDecimal getCghtljfkje() {
        return cghtljfkje;
    }

    public void setCghtljfkje(BigDecimal cghtljfkje) {
        this.cghtljfkje = cghtljfkje;
    }

    public BigDecimal getCghtljfkbfb() {
        return cghtljfkbfb;
    }

    public void setCghtljfkbfb(BigDecimal cghtljfkbfb) {
        this.cghtljfkbfb = cghtljfkbfb;
    }

    public BigDecimal getCghtljbzjkkje() {
        return cghtljbzjkkje;
    }

    public void setCghtljbzjkkje(BigDecimal cghtljbzjkkje) {
        this.cghtljbzjkkje = cghtljbzjkkje;
    }

    public BigDecimal getCghtye() {
        return cghtye;
    }

    public void setCghtye(BigDecimal cghtye) {
        this.cghtye = cghtye;
    }

    public String getJsdw() {
        return jsdw;
    }

    public void setJsdw(String jsdw) {
        this.jsdw = jsdw;
    }

    public String getKhh() {
        return khh;
    }

    public void setKhh(String khh) {
        this.khh = khh;
    }

    public String getYhzh() {
        return yhzh;
    }

    public void setYhzh(String yhzh) {
        this.yhzh = yhzh;
    }

    public String getFkxz() {
        return fkxz;
    }

    public void setFkxz(String fkxz) {
        this.fkxz = fkxz;
    }

    public BigDecimal getBcfkbfb() {
        return bcfkbfb;
    }

    public void setBcfkbfb(BigDecimal bcfkbfb) {
        this.bcfkbfb = bcfkbfb;
    }

    public BigDecimal getXj() {
        return xj;
    }

    public void setXj(BigDecimal xj) {
        this.xj = xj;
    }

    public BigDecimal getYhck() {
        return yhck;
    }

    public void setYhck(BigDecimal yhck) {
        this.yhck = yhck;
    }

    public BigDecimal getPj() {
        return pj;
    }

    public void setPj(BigDecimal pj) {
        this.pj = pj;
    }

    public BigDecimal getQthbzj() {
        return qthbzj;
    }

    public void setQthbzj(BigDecimal qthbzj) {
        this.qthbzj = qthbzj;
    }

    public BigDecimal getFkjebwb() {
        return fkjebwb;
    }

    public void setFkjebwb(BigDecimal fkjebwb) {
        this.fkjebwb = fkjebwb;
    }

    public BigDecimal getHl() {
        return hl;
    }

    public void setHl(BigDecimal hl) {
        this.hl = hl;
    }

    public BigDecimal getFkjermb() {
        return fkjermb;
    }

    public void setFkjermb(BigDecimal fkjermb) {
        this.fkjermb = fkjermb;
    }

    public BigDecimal getPjce() {
        return pjce;
    }

    public void setPjce(BigDecimal pjce) {
        this.pjce = pjce;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, with null shown as the word null. BigDecimal
        // values print through their own toString, which can switch to exponent form: a zero with
        // scale 8 appears as 0E-8.
        return "BusiTransferApplyPayItemVO [xshtbh=" + xshtbh + ", xshtljskje=" + xshtljskje + ", xshtljskbfb="
                + xshtljskbfb + ", cghtbh=" + cghtbh + ", cghtbhbh=" + cghtbhbh + ", cghtbhje=" + cghtbhje
                + ", cghtbhdqr=" + cghtbhdqr + ", cghtljfkje=" + cghtljfkje + ", cghtljfkbfb=" + cghtljfkbfb
                + ", cghtljbzjkkje=" + cghtljbzjkkje + ", cghtye=" + cghtye + ", jsdw=" + jsdw + ", khh=" + khh
                + ", yhzh=" + yhzh + ", fkxz=" + fkxz + ", bcfkbfb=" + bcfkbfb + ", xj=" + xj + ", yhck=" + yhck
                + ", pj=" + pj + ", qthbzj=" + qthbzj + ", fkjebwb=" + fkjebwb + ", hl=" + hl + ", fkjermb="
                + fkjermb + ", pjce=" + pjce + "]";
    }

}
