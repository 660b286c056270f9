/*
 * Carries one outbound request as a flat bean of seventeen private fields, each with a getter and
 * setter, plus value-based equals, hashCode and toString built from those same fields in
 * declaration order. Each JSONField annotation fixes the key fastjson reads and writes, so the
 * JSON keys are the annotated snake_case names, not the Java field names. Nothing is validated or
 * defaulted: every field starts null and holds whatever the caller sets. The two lists are kept
 * and handed out by reference.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.List;

public class BusiApplyInvoiceSyncErpReqBO implements Serializable {


    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6670013008802558953L;

    /**
     * The name attribute is the exact key fastjson uses in both directions, so renaming the Java
     * field leaves the JSON unchanged but editing this string does not.
     */
    @JSONField(name = "pk_order")
    private String pkOrder;

    @JSONField(name = "pk_org")
    private String pkOrg;

    /**
     * The date is held as a String, so nothing in this class parses or checks it; whatever text
     * the caller sets is what gets serialized, and the caller must already match the expected
     * layout.
     */
    @JSONField(name = "dbilldate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String dbilldate;

    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    @JSONField(name = "vbillcode")
    private String vbillcode;

    @JSONField(name = "vdef2")
    private String vdef2;

    /**
     * This date field is also kept as plain text, with the same pattern and zone annotation as
     * dbilldate and darrivedate.
     */
    @JSONField(name = "vdef70")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String vdef70;

    @JSONField(name = "darrivedate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String darrivedate;

    @JSONField(name = "vdef3")
    private String vdef3;

    @JSONField(name = "vdef4")
    private String vdef4;

    @JSONField(name = "pk_balatype")
    private String pkBalaType;

    /**
     * The JSON key differs from the Java field name, so JSON built or read by hand must use the
     * annotated key.
     */
    @JSONField(name = "pk_instor_headList")
    private List<String> pkInstorHeadKList;

    /**
     * The JSON key pk_instor_bodyList feeds a field named invoicelist, so the string invoicelist
     * never appears in the JSON; each element is a BusiApplyInvoiceSyncErpBO row.
     */
    @JSONField(name = "pk_instor_bodyList")
    private List<BusiApplyInvoiceSyncErpBO> invoicelist;


    @JSONField(name = "vmemo")
    private String vmemo;

    /**
     * The quantity and amount totals are carried as strings, so no rounding, scale or sum check is
     * applied here; the caller's text goes out unchanged.
     */
    @JSONField(name = "ntotalastnum")
    private String ntotalastnum;

    @JSONField(name = "ntotalorigmny")
    private String ntotalorigmny;

    @JSONField(name = "billmaker")
    private String billmaker;

    public String getPkOrder() {
        return pkOrder;
    }

    public String getPkOrg() {
        return pkOrg;
    }

    public String getDbilldate() {
        return dbilldate;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public String getVbillcode() {
        return vbillcode;
    }

    public String getVdef2() {
        return vdef2;
    }

    public String getVdef70() {
        return vdef70;
    }

    public String getDarrivedate() {
        return darrivedate;
    }

    public String getVdef3() {
        return vdef3;
    }

    public String getVdef4() {
        return vdef4;
    }

    public String getPkBalaType() {
        return pkBalaType;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the returned list change this
     * object's equals and hashCode results.
     */
    public List<String> getPkInstorHeadKList() {
        return pkInstorHeadKList;
    }

    public List<BusiApplyInvoiceSyncErpBO> getInvoicelist() {
        return invoicelist;
    }

    public String getVmemo() {
        return vmemo;
    }

    public String getNtotalastnum() {
        return ntotalastnum;
    }

    public String getNtotalorigmny() {
        return ntotalorigmny;
    }

    public String getBillmaker() {
        return billmaker;
    }

    public void setPkOrder(final String pkOrder) {
        this.pkOrder = pkOrder;
    }

    public void setPkOrg(final String pkOrg) {
        this.pkOrg = pkOrg;
    }

    public void setDbilldate(final String dbilldate) {
        this.dbilldate = dbilldate;
    }

    public void setPkSupplier(final String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public void setVbillcode(final String vbillcode) {
        this.vbillcode = vbillcode;
    }

    public void setVdef2(final String vdef2) {
        this.vdef2 = vdef2;
    }

    public void setVdef70(final String vdef70) {
        this.vdef70 = vdef70;
    }

    public void setDarrivedate(final String darrivedate) {
        this.darrivedate = darrivedate;
    }

    public void setVdef3(final String vdef3) {
        this.vdef3 = vdef3;
    }

    public void setVdef4(final String vdef4) {
        this.vdef4 = vdef4;
    }

    public void setPkBalaType(final String pkBalaType) {
        this.pkBalaType = pkBalaType;
    }

    /**
     * Keeps the caller's list reference, so later edits to the passed list show up here; passing
     * null leaves the field null.
     */
    public void setPkInstorHeadKList(final List<String> pkInstorHeadKList) {
        this.pkInstorHeadKList = pkInstorHeadKList;
    }

    public void setInvoicelist(final List<BusiApplyInvoiceSyncErpBO> invoicelist) {
        this.invoicelist = invoicelist;
    }

    public void setVmemo(final String vmemo) {
        this.vmemo = vmemo;
    }

    public void setNtotalastnum(final String ntotalastnum) {
        this.ntotalastnum = ntotalastnum;
    }

    public void setNtotalorigmny(final String ntotalorigmny) {
        this.ntotalorigmny = ntotalorigmny;
    }

    public void setBillmaker(final String billmaker) {
        this.billmaker = billmaker;
    }

    /**
     * Two instances are equal only when all seventeen fields match, with null matching null; the
     * checks stop at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiApplyInvoiceSyncErpReqBO)) return false;
        final BusiApplyInvoiceSyncErpReqBO other = (BusiApplyInvoiceSyncErpReqBO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$pkOrder = this.getPkOrder();
        final Object other$pkOrder = other.getPkOrder();
        // This is a null-safe compare: both null counts as a match, exactly one null is a
        // mismatch, and otherwise String.equals decides.
        if (this$pkOrder == null ? other$pkOrder != null : !this$pkOrder.equals(other$pkOrder)) return false;
        final Object this$pkOrg = this.getPkOrg();
        final Object other$pkOrg = other.getPkOrg();
        if (this$pkOrg == null ? other$pkOrg != null : !this$pkOrg.equals(other$pkOrg)) return false;
        final Object this$dbilldate = this.getDbilldate();
        final Object other$dbilldate = other.getDbilldate();
        if (this$dbilldate == null ? other$dbilldate != null : !this$dbilldate.equals(other$dbilldate)) return false;
        final Object this$pkSupplier = this.getPkSupplier();
        final Object other$pkSupplier = other.getPkSupplier();
        if (this$pkSupplier == null ? other$pkSupplier != null : !this$pkSupplier.equals(other$pkSupplier))
            return false;
        final Object this$vbillcode = this.getVbillcode();
        final Object other$vbillcode = other.getVbillcode();
        if (this$vbillcode == null ? other$vbillcode != null : !this$vbillcode.equals(other$vbillcode)) return false;
        final Object this$vdef2 = this.getVdef2();
        final Object other$vdef2 = other.getVdef2();
        if (this$vdef2 == null ? other$vdef2 != null : !this$vdef2.equals(other$vdef2)) return false;
        final Object this$vdef70 = this.getVdef70();
        final Object other$vdef70 = other.getVdef70();
        if (this$vdef70 == null ? other$vdef70 != null : !this$vdef70.equals(other$vdef70)) return false;
        final Object this$darrivedate = this.getDarrivedate();
        final Object other$darrivedate = other.getDarrivedate();
        if (this$darrivedate == null ? other$darrivedate != null : !this$darrivedate.equals(other$darrivedate))
            return false;
        final Object this$vdef3 = this.getVdef3();
        final Object other$vdef3 = other.getVdef3();
        if (this$vdef3 == null ? other$vdef3 != null : !this$vdef3.equals(other$vdef3)) return false;
        final Object this$vdef4 = this.getVdef4();
        final Object other$vdef4 = other.getVdef4();
        if (this$vdef4 == null ? other$vdef4 != null : !this$vdef4.equals(other$vdef4)) return false;
        final Object this$pkBalaType = this.getPkBalaType();
        final Object other$pkBalaType = other.getPkBalaType();
        if (this$pkBalaType == null ? other$pkBalaType != null : !this$pkBalaType.equals(other$pkBalaType))
            return false;
        final Object this$pkInstorHeadKList = this.getPkInstorHeadKList();
        final Object other$pkInstorHeadKList = other.getPkInstorHeadKList();
        // List fields compare with List.equals, so size and element order must both match, and
        // each element pair is compared by its own equals.
        if (this$pkInstorHeadKList == null ? other$pkInstorHeadKList != null : !this$pkInstorHeadKList.equals(other$pkInstorHeadKList))
            return false;
        final Object this$invoicelist = this.getInvoicelist();
        final Object other$invoicelist = other.getInvoicelist();
        if (this$invoicelist == null ? other$invoicelist != null : !this$invoicelist.equals(other$invoicelist))
            return false;
        final Object this$vmemo = this.getVmemo();
        final Object other$vmemo = other.getVmemo();
        if (this$vmemo == null ? other$vmemo != null : !this$vmemo.equals(other$vmemo)) return false;
        final Object this$ntotalastnum = this.getNtotalastnum();
        final Object other$ntotalastnum = other.getNtotalastnum();
        if (this$ntotalastnum == null ? other$ntotalastnum != null : !this$ntotalastnum.equals(other$ntotalastnum))
            return false;
        final Object this$ntotalorigmny = this.getNtotalorigmny();
        final Object other$ntotalorigmny = other.getNtotalorigmny();
        if (this$ntotalorigmny == null ? other$ntotalorigmny != null : !this$ntotalorigmny.equals(other$ntotalorigmny))
            return false;
        final Object this$billmaker = this.getBillmaker();
        final Object other$billmaker = other.getBillmaker();
        if (this$billmaker == null ? other$billmaker != null : !this$billmaker.equals(other$billmaker)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it so
     * that a base instance never equals it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiApplyInvoiceSyncErpReqBO;
    }

    /**
     * Uses the same seventeen fields as equals, so objects that are equal always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pkOrder = this.getPkOrder();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null;
        // a null pkOrder turns the starting 1 into 1*59+43 = 102. The int arithmetic wraps
        // silently on overflow.
        result = result * PRIME + ($pkOrder == null ? 43 : $pkOrder.hashCode());
        final Object $pkOrg = this.getPkOrg();
        result = result * PRIME + ($pkOrg == null ? 43 : $pkOrg.hashCode());
        final Object $dbilldate = this.getDbilldate();
        result = result * PRIME + ($dbilldate == null ? 43 : $dbilldate.hashCode());
        final Object $pkSupplier = this.getPkSupplier();
        result = result * PRIME + ($pkSupplier == null ? 43 : $pkSupplier.hashCode());
        final Object $vbillcode = this.getVbillcode();
        result = result * PRIME + ($vbillcode == null ? 43 : $vbillcode.hashCode());
        final Object $vdef2 = this.getVdef2();
        result = result * PRIME + ($vdef2 == null ? 43 : $vdef2.hashCode());
        final Object $vdef70 = this.getVdef70();
        result = result * PRIME + ($vdef70 == null ? 43 : $vdef70.hashCode());
        final Object $darrivedate = this.getDarrivedate();
        result = result * PRIME + ($darrivedate == null ? 43 : $darrivedate.hashCode());
        final Object $vdef3 = this.getVdef3();
        result = result * PRIME + ($vdef3 == null ? 43 : $vdef3.hashCode());
        final Object $vdef4 = this.getVdef4();
        result = result * PRIME + ($vdef4 == null ? 43 : $vdef4.hashCode());
        final Object $pkBalaType = this.getPkBalaType();
        result = result * PRIME + ($pkBalaType == null ? 43 : $pkBalaType.hashCode());
        final Object $pkInstorHeadKList = this.getPkInstorHeadKList();
        result = result * PRIME + ($pkInstorHeadKList == null ? 43 : $pkInstorHeadKList.hashCode());
        final Object $invoicelist = this.getInvoicelist();
        // The list hash depends on every element's hashCode in order, so changing an element after
        // storing this object in a hash-based collection leaves it under a stale bucket.
        result = result * PRIME + ($invoicelist == null ? 43 : $invoicelist.hashCode());
        final Object $vmemo = this.getVmemo();
        result = result * PRIME + ($vmemo == null ? 43 : $vmemo.hashCode());
        final Object $ntotalastnum = this.getNtotalastnum();
        result = result * PRIME + ($ntotalastnum == null ? 43 : $ntotalastnum.hashCode());
        final Object $ntotalorigmny = this.getNtotalorigmny();
        result = result * PRIME + ($ntotalorigmny == null ? 43 : $ntotalorigmny.hashCode());
        final Object $billmaker = this.getBillmaker();
        result = result * PRIME + ($billmaker == null ? 43 : $billmaker.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so every row of invoicelist appears, and a large
        // list yields a long string.
        return "BusiApplyInvoiceSyncErpReqBO(pkOrder=" + this.getPkOrder() + ", pkOrg=" + this.getPkOrg() + ", dbilldate=" + this.getDbilldate() + ", pkSupplier=" + this.getPkSupplier() + ", vbillcode=" + this.getVbillcode() + ", vdef2=" + this.getVdef2() + ", vdef70=" + this.getVdef70() + ", darrivedate=" + this.getDarrivedate() + ", vdef3=" + this.getVdef3() + ", vdef4=" + this.getVdef4() + ", pkBalaType=" + this.getPkBalaType() + ", pkInstorHeadKList=" + this.getPkInstorHeadKList() + ", invoicelist=" + this.getInvoicelist() + ", vmemo=" + this.getVmemo() + ", ntotalastnum=" + this.getNtotalastnum() + ", ntotalorigmny=" + this.getNtotalorigmny() + ", billmaker=" + this.getBillmaker() + ")";
    }
}
