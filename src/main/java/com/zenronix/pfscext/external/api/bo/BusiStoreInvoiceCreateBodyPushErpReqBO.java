/*
 * Carries one body line of an inbound-stock record to be pushed out as JSON, holding its key, an
 * invoice list, order and material references, a row number, quantity, prices, amounts and tax.
 * All twelve values are strings and go in and out through plain setters and getters without
 * parsing or checks. fastjson's JSONField annotations fix the JSON key for each field, so the
 * payload keys differ from the Java names, for example pkInStoBody is written as pk_inSto_body.
 * equals, hashCode and toString each read all twelve fields through the getters.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The JSON key names are set on the fields, so renaming a Java field leaves the payload unchanged
 * but changing a JSONField name changes it.
 */
public class BusiStoreInvoiceCreateBodyPushErpReqBO implements Serializable {
    /**
     * Fixed so serialized instances stay readable across rebuilds while the value is unchanged.
     */
    private static final long serialVersionUID = -6871474863457595550L;

    /**
     * 入库单主键
     */
    @JSONField(name = "pk_inSto_body")
    private String pkInStoBody;
    /**
     * 发票列表
     */
    @JSONField(name = "invoicelist")
    private String invoicelist;
    /**
     * 订单id
     */
    @JSONField(name = "pk_order_b")
    private String pkOrderB;
    /**
     * 物料
     */
    @JSONField(name = "pk_material")
    private String pkMaterial;
    /**
     * 行号
     */
    @JSONField(name = "crowno")
    private String crowno;
    /**
     * 数量
     */
    @JSONField(name = "nnum")
    private String nnum;
    /**
     * 单价
     */
    @JSONField(name = "nastorigprice")
    private String nastorigprice;
    /**
     * 单价
     */
    @JSONField(name = "norigprice")
    private String norigprice;
    /**
     * 含税单价
     */
    @JSONField(name = "norigtaxprice")
    private String norigtaxprice;
    /**
     * 金额
     */
    @JSONField(name = "norigmny")
    private String norigmny;
    /**
     * 含税金额
     */
    @JSONField(name = "norigtaxmny")
    private String norigtaxmny;
    /**
     * 税额
     */
    @JSONField(name = "ntax")
    private String ntax;

    /**
     * Getters return the stored strings as set, or null if never set.
     */
    public String getPkInStoBody() {
        return pkInStoBody;
    }

    /**
     * The invoice list is a single string, so any inner structure is up to the caller.
     */
    public String getInvoicelist() {
        return invoicelist;
    }

    public String getPkOrderB() {
        return pkOrderB;
    }

    public String getPkMaterial() {
        return pkMaterial;
    }

    public String getCrowno() {
        return crowno;
    }

    /**
     * Quantity is held as text, so no numeric rounding or formatting happens in this class.
     */
    public String getNnum() {
        return nnum;
    }

    public String getNastorigprice() {
        return nastorigprice;
    }

    public String getNorigprice() {
        return norigprice;
    }

    public String getNorigtaxprice() {
        return norigtaxprice;
    }

    /**
     * Amounts are strings, so a value such as "5.0" is stored and sent exactly as given.
     */
    public String getNorigmny() {
        return norigmny;
    }

    public String getNorigtaxmny() {
        return norigtaxmny;
    }

    public String getNtax() {
        return ntax;
    }

    /**
     * Setters assign directly and accept null, so a partly filled body is allowed.
     */
    public void setPkInStoBody(final String pkInStoBody) {
        this.pkInStoBody = pkInStoBody;
    }

    /**
     * Stores the invoice list string as given, with no parsing.
     */
    public void setInvoicelist(final String invoicelist) {
        this.invoicelist = invoicelist;
    }

    public void setPkOrderB(final String pkOrderB) {
        this.pkOrderB = pkOrderB;
    }

    public void setPkMaterial(final String pkMaterial) {
        this.pkMaterial = pkMaterial;
    }

    public void setCrowno(final String crowno) {
        this.crowno = crowno;
    }

    /**
     * No numeric check is made, so non-numeric text is accepted and stored.
     */
    public void setNnum(final String nnum) {
        this.nnum = nnum;
    }

    public void setNastorigprice(final String nastorigprice) {
        this.nastorigprice = nastorigprice;
    }

    public void setNorigprice(final String norigprice) {
        this.norigprice = norigprice;
    }

    public void setNorigtaxprice(final String norigtaxprice) {
        this.norigtaxprice = norigtaxprice;
    }

    public void setNorigmny(final String norigmny) {
        this.norigmny = norigmny;
    }

    public void setNorigtaxmny(final String norigtaxmny) {
        this.norigtaxmny = norigtaxmny;
    }

    public void setNtax(final String ntax) {
        this.ntax = ntax;
    }

    /**
     * Returns true only when the other object is this type, its canEqual accepts this object, and
     * all twelve string fields match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so null returns false here.
        if (!(o instanceof BusiStoreInvoiceCreateBodyPushErpReqBO)) return false;
        final BusiStoreInvoiceCreateBodyPushErpReqBO other = (BusiStoreInvoiceCreateBodyPushErpReqBO) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain body, keeping
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$pkInStoBody = this.getPkInStoBody();
        final Object other$pkInStoBody = other.getPkInStoBody();
        if (this$pkInStoBody == null ? other$pkInStoBody != null : !this$pkInStoBody.equals(other$pkInStoBody))
            return false;
        final Object this$invoicelist = this.getInvoicelist();
        final Object other$invoicelist = other.getInvoicelist();
        if (this$invoicelist == null ? other$invoicelist != null : !this$invoicelist.equals(other$invoicelist))
            return false;
        final Object this$pkOrderB = this.getPkOrderB();
        final Object other$pkOrderB = other.getPkOrderB();
        if (this$pkOrderB == null ? other$pkOrderB != null : !this$pkOrderB.equals(other$pkOrderB)) return false;
        final Object this$pkMaterial = this.getPkMaterial();
        final Object other$pkMaterial = other.getPkMaterial();
        if (this$pkMaterial == null ? other$pkMaterial != null : !this$pkMaterial.equals(other$pkMaterial))
            return false;
        final Object this$crowno = this.getCrowno();
        final Object other$crowno = other.getCrowno();
        if (this$crowno == null ? other$crowno != null : !this$crowno.equals(other$crowno)) return false;
        final Object this$nnum = this.getNnum();
        final Object other$nnum = other.getNnum();
        // Numbers compare as text, so "1" and "1.0" count as different quantities.
        if (this$nnum == null ? other$nnum != null : !this$nnum.equals(other$nnum)) return false;
        final Object this$nastorigprice = this.getNastorigprice();
        final Object other$nastorigprice = other.getNastorigprice();
        if (this$nastorigprice == null ? other$nastorigprice != null : !this$nastorigprice.equals(other$nastorigprice))
            return false;
        final Object this$norigprice = this.getNorigprice();
        final Object other$norigprice = other.getNorigprice();
        if (this$norigprice == null ? other$norigprice != null : !this$norigprice.equals(other$norigprice))
            return false;
        final Object this$norigtaxprice = this.getNorigtaxprice();
        final Object other$norigtaxprice = other.getNorigtaxprice();
        if (this$norigtaxprice == null ? other$norigtaxprice != null : !this$norigtaxprice.equals(other$norigtaxprice))
            return false;
        final Object this$norigmny = this.getNorigmny();
        final Object other$norigmny = other.getNorigmny();
        if (this$norigmny == null ? other$norigmny != null : !this$norigmny.equals(other$norigmny)) return false;
        final Object this$norigtaxmny = this.getNorigtaxmny();
        final Object other$norigtaxmny = other.getNorigtaxmny();
        if (this$norigtaxmny == null ? other$norigtaxmny != null : !this$norigtaxmny.equals(other$norigtaxmny))
            return false;
        final Object this$ntax = this.getNtax();
        final Object other$ntax = other.getNtax();
        // Each field check is null-safe: two nulls match, one null against a value fails.
        if (this$ntax == null ? other$ntax != null : !this$ntax.equals(other$ntax)) return false;
        // Reached only when all twelve fields matched.
        return true;
    }

    /**
     * Subclasses adding state should override this to accept only their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiStoreInvoiceCreateBodyPushErpReqBO;
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal bodies always share a hash.
     */
    @Override
    public int hashCode() {
        // Each step is result*59 plus the field's String hash, or 43 when the field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $pkInStoBody = this.getPkInStoBody();
        // With pkInStoBody null the first step gives 1*59+43=102; overflow in later steps wraps
        // silently.
        result = result * PRIME + ($pkInStoBody == null ? 43 : $pkInStoBody.hashCode());
        final Object $invoicelist = this.getInvoicelist();
        result = result * PRIME + ($invoicelist == null ? 43 : $invoicelist.hashCode());
        final Object $pkOrderB = this.getPkOrderB();
        result = result * PRIME + ($pkOrderB == null ? 43 : $pkOrderB.hashCode());
        final Object $pkMaterial = this.getPkMaterial();
        result = result * PRIME + ($pkMaterial == null ? 43 : $pkMaterial.hashCode());
        final Object $crowno = this.getCrowno();
        result = result * PRIME + ($crowno == null ? 43 : $crowno.hashCode());
        final Object $nnum = this.getNnum();
        result = result * PRIME + ($nnum == null ? 43 : $nnum.hashCode());
        final Object $nastorigprice = this.getNastorigprice();
        result = result * PRIME + ($nastorigprice == null ? 43 : $nastorigprice.hashCode());
        final Object $norigprice = this.getNorigprice();
        result = result * PRIME + ($norigprice == null ? 43 : $norigprice.hashCode());
        final Object $norigtaxprice = this.getNorigtaxprice();
        result = result * PRIME + ($norigtaxprice == null ? 43 : $norigtaxprice.hashCode());
        final Object $norigmny = this.getNorigmny();
        result = result * PRIME + ($norigmny == null ? 43 : $norigmny.hashCode());
        final Object $norigtaxmny = this.getNorigtaxmny();
        result = result * PRIME + ($norigtaxmny == null ? 43 : $norigtaxmny.hashCode());
        final Object $ntax = this.getNtax();
        result = result * PRIME + ($ntax == null ? 43 : $ntax.hashCode());
        // Changing a field after storing the body in a hash-based collection changes this value
        // and hides the entry from lookups.
        return result;
    }

    /**
     * Lists every field by its Java name, not its JSON key.
     */
    @Override
    public String toString() {
        // Prints null fields as the text null, in declaration order.
        return "BusiStoreInvoiceCreateBodyPushErpReqBO(pkInStoBody=" + this.getPkInStoBody() + ", invoicelist=" + this.getInvoicelist() + ", pkOrderB=" + this.getPkOrderB() + ", pkMaterial=" + this.getPkMaterial() + ", crowno=" + this.getCrowno() + ", nnum=" + this.getNnum() + ", nastorigprice=" + this.getNastorigprice() + ", norigprice=" + this.getNorigprice() + ", norigtaxprice=" + this.getNorigtaxprice() + ", norigmny=" + this.getNorigmny() + ", norigtaxmny=" + this.getNorigtaxmny() + ", ntax=" + this.getNtax() + ")";
    }
}
