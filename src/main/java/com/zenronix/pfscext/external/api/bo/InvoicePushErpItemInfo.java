/*
 * Holds one invoice line pushed to the ERP in eleven String fields, each bound by @JSONField to
 * the JSON name fastjson reads and writes. The class has plain accessors, and its hand-written
 * equals, hashCode and toString cover all eleven fields in the same order. Amounts, quantities and
 * codes are all kept as text, so equality and hashing compare the exact strings, and numerically
 * equal values written differently do not match. equals and hashCode stay consistent because both
 * read the same fields through the getters, and canEqual keeps equality symmetric when subclasses
 * are involved.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InvoicePushErpItemInfo implements Serializable {

    /**
     * Pins the serialized form's version number, so Java serialization checks this value, not a
     * computed one, when reading instances back.
     */
    private static final long serialVersionUID = -6691652250279899143L;

    /**
     * 子表关联标识
     */
    @JSONField(name = "cgeneralbid")
    private String cgeneralbid;

    /**
     * 行号
     */
    @JSONField(name = "crowno")
    private String crowno;

    /**
     * 存货关联标识
     */
    @JSONField(name = "pk_material")
    private String pkMaterial;

    /**
     * 计量单位
     */
    @JSONField(name = "castunitid")
    private String castunitid;

    /**
     * 实际含税金额
     */
    @JSONField(name = "norigmny")
    private String norigmny;

    /**
     * 不含税单价 - 含税单价
     */
    @JSONField(name = "norigtaxmny")
    private String norigtaxmny;

    /**
     * 税码
     */
    @JSONField(name = "ftaxtypeflag")
    private String ftaxtypeflag;

    /**
     * 财务组织
     */
    @JSONField(name = "pk_apfinanceorg_v")
    private String pkApfinanceorgV;

    /**
     * 数量
     */
    @JSONField(name = "nnum")
    private String nnum;


    /**
     * 含税总金额
     */
    @JSONField(name = "norigmnyAll")
    private String norigmnyAll;

    /**
     * 发票税额
     */
    @JSONField(name = "ntaxAll")
    private String ntaxAll;

    /**
     * Getters return the stored field unchanged. equals, hashCode and toString read fields only
     * through them, so a subclass that overrides a getter changes all three.
     */
    public String getCgeneralbid() {
        return cgeneralbid;
    }

    public String getCrowno() {
        return crowno;
    }

    public String getPkMaterial() {
        return pkMaterial;
    }

    public String getCastunitid() {
        return castunitid;
    }

    public String getNorigmny() {
        return norigmny;
    }

    public String getNorigtaxmny() {
        return norigtaxmny;
    }

    public String getFtaxtypeflag() {
        return ftaxtypeflag;
    }

    public String getPkApfinanceorgV() {
        return pkApfinanceorgV;
    }

    public String getNnum() {
        return nnum;
    }

    public String getNorigmnyAll() {
        return norigmnyAll;
    }

    public String getNtaxAll() {
        return ntaxAll;
    }

    /**
     * Setters store the value as given, with no trimming, null check or number validation. Null
     * and the empty string therefore remain distinct values for equals.
     */
    public void setCgeneralbid(String cgeneralbid) {
        this.cgeneralbid = cgeneralbid;
    }

    public void setCrowno(String crowno) {
        this.crowno = crowno;
    }

    public void setPkMaterial(String pkMaterial) {
        this.pkMaterial = pkMaterial;
    }

    public void setCastunitid(String castunitid) {
        this.castunitid = castunitid;
    }

    public void setNorigmny(String norigmny) {
        this.norigmny = norigmny;
    }

    public void setNorigtaxmny(String norigtaxmny) {
        this.norigtaxmny = norigtaxmny;
    }

    public void setFtaxtypeflag(String ftaxtypeflag) {
        this.ftaxtypeflag = ftaxtypeflag;
    }

    public void setPkApfinanceorgV(String pkApfinanceorgV) {
        this.pkApfinanceorgV = pkApfinanceorgV;
    }

    public void setNnum(String nnum) {
        this.nnum = nnum;
    }

    public void setNorigmnyAll(String norigmnyAll) {
        this.norigmnyAll = norigmnyAll;
    }

    public void setNtaxAll(String ntaxAll) {
        this.ntaxAll = ntaxAll;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false without throwing.
        if (!(o instanceof InvoicePushErpItemInfo)) return false;
        final InvoicePushErpItemInfo other = (InvoicePushErpItemInfo) o;
        // This asks the other object's canEqual, not this one's, so a subclass that overrides it
        // can refuse a plain InvoicePushErpItemInfo and keep a.equals(b) in step with b.equals(a).
        if (!other.canEqual((Object) this)) return false;
        final Object this$cgeneralbid = this.getCgeneralbid();
        final Object other$cgeneralbid = other.getCgeneralbid();
        // Each field test treats two nulls as equal and one null as unequal. The first differing
        // field returns false, so later fields are never read.
        if (this$cgeneralbid == null ? other$cgeneralbid != null : !this$cgeneralbid.equals(other$cgeneralbid))
            return false;
        final Object this$crowno = this.getCrowno();
        final Object other$crowno = other.getCrowno();
        if (this$crowno == null ? other$crowno != null : !this$crowno.equals(other$crowno)) return false;
        final Object this$pkMaterial = this.getPkMaterial();
        final Object other$pkMaterial = other.getPkMaterial();
        if (this$pkMaterial == null ? other$pkMaterial != null : !this$pkMaterial.equals(other$pkMaterial))
            return false;
        final Object this$castunitid = this.getCastunitid();
        final Object other$castunitid = other.getCastunitid();
        if (this$castunitid == null ? other$castunitid != null : !this$castunitid.equals(other$castunitid))
            return false;
        final Object this$norigmny = this.getNorigmny();
        final Object other$norigmny = other.getNorigmny();
        // Amounts compare as strings, so "100.0" and "100.00" differ here even though they are the
        // same sum.
        if (this$norigmny == null ? other$norigmny != null : !this$norigmny.equals(other$norigmny)) return false;
        final Object this$norigtaxmny = this.getNorigtaxmny();
        final Object other$norigtaxmny = other.getNorigtaxmny();
        if (this$norigtaxmny == null ? other$norigtaxmny != null : !this$norigtaxmny.equals(other$norigtaxmny))
            return false;
        final Object this$ftaxtypeflag = this.getFtaxtypeflag();
        final Object other$ftaxtypeflag = other.getFtaxtypeflag();
        if (this$ftaxtypeflag == null ? other$ftaxtypeflag != null : !this$ftaxtypeflag.equals(other$ftaxtypeflag))
            return false;
        final Object this$pkApfinanceorgV = this.getPkApfinanceorgV();
        final Object other$pkApfinanceorgV = other.getPkApfinanceorgV();
        if (this$pkApfinanceorgV == null ? other$pkApfinanceorgV != null : !this$pkApfinanceorgV.equals(other$pkApfinanceorgV))
            return false;
        final Object this$nnum = this.getNnum();
        final Object other$nnum = other.getNnum();
        if (this$nnum == null ? other$nnum != null : !this$nnum.equals(other$nnum)) return false;
        final Object this$norigmnyAll = this.getNorigmnyAll();
        final Object other$norigmnyAll = other.getNorigmnyAll();
        if (this$norigmnyAll == null ? other$norigmnyAll != null : !this$norigmnyAll.equals(other$norigmnyAll))
            return false;
        final Object this$ntaxAll = this.getNtaxAll();
        final Object other$ntaxAll = other.getNtaxAll();
        if (this$ntaxAll == null ? other$ntaxAll != null : !this$ntaxAll.equals(other$ntaxAll)) return false;
        // Reached only when all eleven fields have matched.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass, and equals calls it on the other
     * object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InvoicePushErpItemInfo;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the
        // field's hash, or 43 when it is null. With the first two fields null the running value
        // goes 1*59+43=102, then 102*59+43=6061.
        final int PRIME = 59;
        int result = 1;
        final Object $cgeneralbid = this.getCgeneralbid();
        // Over eleven steps the int may wrap past Integer.MAX_VALUE. Java defines that wrap, so
        // the same fields always give the same hash.
        result = result * PRIME + ($cgeneralbid == null ? 43 : $cgeneralbid.hashCode());
        final Object $crowno = this.getCrowno();
        result = result * PRIME + ($crowno == null ? 43 : $crowno.hashCode());
        final Object $pkMaterial = this.getPkMaterial();
        result = result * PRIME + ($pkMaterial == null ? 43 : $pkMaterial.hashCode());
        final Object $castunitid = this.getCastunitid();
        result = result * PRIME + ($castunitid == null ? 43 : $castunitid.hashCode());
        final Object $norigmny = this.getNorigmny();
        result = result * PRIME + ($norigmny == null ? 43 : $norigmny.hashCode());
        final Object $norigtaxmny = this.getNorigtaxmny();
        result = result * PRIME + ($norigtaxmny == null ? 43 : $norigtaxmny.hashCode());
        final Object $ftaxtypeflag = this.getFtaxtypeflag();
        result = result * PRIME + ($ftaxtypeflag == null ? 43 : $ftaxtypeflag.hashCode());
        final Object $pkApfinanceorgV = this.getPkApfinanceorgV();
        result = result * PRIME + ($pkApfinanceorgV == null ? 43 : $pkApfinanceorgV.hashCode());
        final Object $nnum = this.getNnum();
        result = result * PRIME + ($nnum == null ? 43 : $nnum.hashCode());
        final Object $norigmnyAll = this.getNorigmnyAll();
        result = result * PRIME + ($norigmnyAll == null ? 43 : $norigmnyAll.hashCode());
        final Object $ntaxAll = this.getNtaxAll();
        result = result * PRIME + ($ntaxAll == null ? 43 : $ntaxAll.hashCode());
        return result;
    }

    /**
     * Lists all eleven fields in declaration order, and null fields print as "null" through string
     * concatenation.
     */
    public String toString() {
        return "InvoicePushErpItemInfo(cgeneralbid=" + this.getCgeneralbid() + ", crowno=" + this.getCrowno() + ", pkMaterial=" + this.getPkMaterial() + ", castunitid=" + this.getCastunitid() + ", norigmny=" + this.getNorigmny() + ", norigtaxmny=" + this.getNorigtaxmny() + ", ftaxtypeflag=" + this.getFtaxtypeflag() + ", pkApfinanceorgV=" + this.getPkApfinanceorgV() + ", nnum=" + this.getNnum() + ", norigmnyAll=" + this.getNorigmnyAll() + ", ntaxAll=" + this.getNtaxAll() + ")";
    }
}
