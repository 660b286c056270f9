/*
 * Carries one inspection item's sample totals as seven String fields, to be returned to a caller
 * and sent through Java serialization. The counts are held as text with no parsing. Nothing checks
 * that the accepted, rejected and defect numbers agree with the sample amount, so callers must
 * convert and validate them. equals, hashCode and toString walk the same seven fields in declared
 * order and treat null as an ordinary value, so a new field must be added to all three.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiGetInspectionReportItemRspBO implements Serializable {

    /**
     * Set explicitly so that previously serialized instances stay readable; changing the number
     * breaks deserialization of those forms.
     */
    private static final long serialVersionUID = -3606450232283868015L;

    /*
    * 报检单号
    **/
    private String vbsamplecode;

    /*
    * 检验项目名称
    **/
    private String vcheckitemname;

    /*
    * 检验项目
    **/
    private String pk_checkitem;

    /*
    * 样品量
    **/
    private String ntotalsample;

    /*
    * 合格数量
    **/
    private String nacceptnum;

    /*
    * 不合格数量
    **/
    private String nrejectnum;

    /*
    * 缺陷数量
    **/
    private String nunqualifiednum;


    /**
     * Getters return the stored reference as is, null included. equals, hashCode and toString go
     * through them, so a subclass override of a getter changes what those methods compare and
     * print.
     */
    public String getVbsamplecode() {
        return vbsamplecode;
    }

    public String getVcheckitemname() {
        return vcheckitemname;
    }

    public String getPk_checkitem() {
        return pk_checkitem;
    }

    public String getNtotalsample() {
        return ntotalsample;
    }

    public String getNacceptnum() {
        return nacceptnum;
    }

    public String getNrejectnum() {
        return nrejectnum;
    }

    public String getNunqualifiednum() {
        return nunqualifiednum;
    }

    /**
     * Setters do no validation, so a count such as nacceptnum may hold non-numeric text. Changing
     * a field after the object has been put in a hash-based collection leaves it under a stale
     * hash.
     */
    public void setVbsamplecode(final String vbsamplecode) {
        this.vbsamplecode = vbsamplecode;
    }

    public void setVcheckitemname(final String vcheckitemname) {
        this.vcheckitemname = vcheckitemname;
    }

    public void setPk_checkitem(final String pk_checkitem) {
        this.pk_checkitem = pk_checkitem;
    }

    public void setNtotalsample(final String ntotalsample) {
        this.ntotalsample = ntotalsample;
    }

    public void setNacceptnum(final String nacceptnum) {
        this.nacceptnum = nacceptnum;
    }

    public void setNrejectnum(final String nrejectnum) {
        this.nrejectnum = nrejectnum;
    }

    public void setNunqualifiednum(final String nunqualifiednum) {
        this.nunqualifiednum = nunqualifiednum;
    }

    /**
     * Equal only when canEqual passes and all seven fields match by String.equals, checked in
     * declaration order with an early return on the first mismatch. A null argument fails the
     * instanceof test and returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BusiGetInspectionReportItemRspBO)) {
            return false;
        }
        final BusiGetInspectionReportItemRspBO other = (BusiGetInspectionReportItemRspBO) o;
        // Lets a subclass that overrides canEqual reject base instances, so that equality stays
        // symmetric in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$vbsamplecode = this.getVbsamplecode();
        final Object other$vbsamplecode = other.getVbsamplecode();
        // Two nulls match, and null against a value does not. For example, vbsamplecode null
        // against "A1" returns false here.
        if (this$vbsamplecode == null ? other$vbsamplecode != null : !this$vbsamplecode.equals(other$vbsamplecode)) {
            return false;
        }
        final Object this$vcheckitemname = this.getVcheckitemname();
        final Object other$vcheckitemname = other.getVcheckitemname();
        if (this$vcheckitemname == null ? other$vcheckitemname != null : !this$vcheckitemname.equals(other$vcheckitemname)) {
            return false;
        }
        final Object this$pk_checkitem = this.getPk_checkitem();
        final Object other$pk_checkitem = other.getPk_checkitem();
        if (this$pk_checkitem == null ? other$pk_checkitem != null : !this$pk_checkitem.equals(other$pk_checkitem)) {
            return false;
        }
        final Object this$ntotalsample = this.getNtotalsample();
        final Object other$ntotalsample = other.getNtotalsample();
        if (this$ntotalsample == null ? other$ntotalsample != null : !this$ntotalsample.equals(other$ntotalsample)) {
            return false;
        }
        final Object this$nacceptnum = this.getNacceptnum();
        final Object other$nacceptnum = other.getNacceptnum();
        if (this$nacceptnum == null ? other$nacceptnum != null : !this$nacceptnum.equals(other$nacceptnum)) {
            return false;
        }
        final Object this$nrejectnum = this.getNrejectnum();
        final Object other$nrejectnum = other.getNrejectnum();
        if (this$nrejectnum == null ? other$nrejectnum != null : !this$nrejectnum.equals(other$nrejectnum)) {
            return false;
        }
        final Object this$nunqualifiednum = this.getNunqualifiednum();
        final Object other$nunqualifiednum = other.getNunqualifiednum();
        if (this$nunqualifiednum == null ? other$nunqualifiednum != null : !this$nunqualifiednum.equals(other$nunqualifiednum)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts this class and any subclass. A subclass that adds fields can narrow it to its own
     * type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetInspectionReportItemRspBO;
    }

    @Override
    public int hashCode() {
        // Multiplying by 59 before adding each field's hash makes field order significant.
        // Overflow wraps silently, so the result may be negative.
        final int PRIME = 59;
        int result = 1;
        final Object $vbsamplecode = this.getVbsamplecode();
        // A null field contributes 43. With vbsamplecode null the total is 1*59+43 = 102, and a
        // null vcheckitemname next gives 102*59+43 = 6061.
        result = result * PRIME + ($vbsamplecode == null ? 43 : $vbsamplecode.hashCode());
        final Object $vcheckitemname = this.getVcheckitemname();
        result = result * PRIME + ($vcheckitemname == null ? 43 : $vcheckitemname.hashCode());
        final Object $pk_checkitem = this.getPk_checkitem();
        result = result * PRIME + ($pk_checkitem == null ? 43 : $pk_checkitem.hashCode());
        final Object $ntotalsample = this.getNtotalsample();
        result = result * PRIME + ($ntotalsample == null ? 43 : $ntotalsample.hashCode());
        final Object $nacceptnum = this.getNacceptnum();
        result = result * PRIME + ($nacceptnum == null ? 43 : $nacceptnum.hashCode());
        final Object $nrejectnum = this.getNrejectnum();
        result = result * PRIME + ($nrejectnum == null ? 43 : $nrejectnum.hashCode());
        final Object $nunqualifiednum = this.getNunqualifiednum();
        result = result * PRIME + ($nunqualifiednum == null ? 43 : $nunqualifiednum.hashCode());
        return result;
    }

    /**
     * Prints the seven fields as name=value in declared order, with null shown as the word null
     * and no quoting of values.
     */
    @Override
    public String toString() {
        return "BusiGetInspectionReportItemRspBO(vbsamplecode=" + this.getVbsamplecode() + ", vcheckitemname=" + this.getVcheckitemname() + ", pk_checkitem=" + this.getPk_checkitem() + ", ntotalsample=" + this.getNtotalsample() + ", nacceptnum=" + this.getNacceptnum() + ", nrejectnum=" + this.getNrejectnum() + ", nunqualifiednum=" + this.getNunqualifiednum() + ")";
    }
}
