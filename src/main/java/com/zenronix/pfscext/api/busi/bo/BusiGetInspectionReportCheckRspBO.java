/*
 * Carries one checked item of an inspection report as fifteen String fields, to be returned to a
 * caller and sent through Java serialization. Every value is kept as text with no parsing or
 * checks, counts, flags and the time included, so any field may be null or empty and callers must
 * convert it themselves. Getters and setters only store and return the reference. equals, hashCode
 * and toString all walk the fields in the same declared order and treat null as an ordinary value.
 * A new field must be added to all three of those methods, or two objects that differ only in that
 * field would compare equal and print alike.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiGetInspectionReportCheckRspBO implements Serializable {
    /**
     * Set explicitly so that instances serialized earlier can still be read after compatible
     * changes to the class; changing this number makes those stored or transmitted forms fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3558631644064022021L;

    /*
    * 行号
    **/
    private String crowno;

    /*
    * 报检单号
    **/
    private String vbsamplecode;

    /*
    * 检验项目
    **/
    private String pkCheckitem;

    /*
    * 检验项目
    **/
    private String vcheckitemname;

    /*
    * 检验标准
    **/
    private String vchkvalue;

    /*
    * 样品量
    **/
    private String ntotalsample;

    /*
    * 单位
    **/
    private String pkValueunit;

    /*
    * 值类型
    **/
    private String ichkvaluetype;

    /*
    * 关键项
    **/
    private String bkeyitem;

    /*
    * 重要项
    **/
    private String bdefaultitem;

    /*
    * 划为必检
    **/
    private String bmustreach;

    /*
    * 合格
    **/
    private String baccorded;

    /*
    * 报检人
    **/
    private String pkChkpsn;

    /*
    * 报检时间
    **/
    private String tchecktime;

    /*
    * 备注
    **/
    private String vmemob;

    /**
     * Getters return the stored reference unchanged, including null. equals, hashCode and toString
     * read the fields through these getters rather than directly, so a subclass that overrides a
     * getter changes what those three methods see.
     */
    public String getCrowno() {
        return crowno;
    }

    public String getVbsamplecode() {
        return vbsamplecode;
    }

    public String getPkCheckitem() {
        return pkCheckitem;
    }

    public String getVcheckitemname() {
        return vcheckitemname;
    }

    public String getVchkvalue() {
        return vchkvalue;
    }

    public String getNtotalsample() {
        return ntotalsample;
    }

    public String getPkValueunit() {
        return pkValueunit;
    }

    public String getIchkvaluetype() {
        return ichkvaluetype;
    }

    public String getBkeyitem() {
        return bkeyitem;
    }

    public String getBdefaultitem() {
        return bdefaultitem;
    }

    public String getBmustreach() {
        return bmustreach;
    }

    public String getBaccorded() {
        return baccorded;
    }

    public String getPkChkpsn() {
        return pkChkpsn;
    }

    public String getTchecktime() {
        return tchecktime;
    }

    public String getVmemob() {
        return vmemob;
    }

    /**
     * Setters accept any String, including null and empty, with no trimming or format checks.
     * Because hashCode depends on every field, changing a field of an object already held as a
     * HashMap key or HashSet element leaves it filed under its old hash, and lookups will no
     * longer find it.
     */
    public void setCrowno(final String crowno) {
        this.crowno = crowno;
    }

    public void setVbsamplecode(final String vbsamplecode) {
        this.vbsamplecode = vbsamplecode;
    }

    public void setPkCheckitem(final String pkCheckitem) {
        this.pkCheckitem = pkCheckitem;
    }

    public void setVcheckitemname(final String vcheckitemname) {
        this.vcheckitemname = vcheckitemname;
    }

    public void setVchkvalue(final String vchkvalue) {
        this.vchkvalue = vchkvalue;
    }

    public void setNtotalsample(final String ntotalsample) {
        this.ntotalsample = ntotalsample;
    }

    public void setPkValueunit(final String pkValueunit) {
        this.pkValueunit = pkValueunit;
    }

    public void setIchkvaluetype(final String ichkvaluetype) {
        this.ichkvaluetype = ichkvaluetype;
    }

    public void setBkeyitem(final String bkeyitem) {
        this.bkeyitem = bkeyitem;
    }

    public void setBdefaultitem(final String bdefaultitem) {
        this.bdefaultitem = bdefaultitem;
    }

    public void setBmustreach(final String bmustreach) {
        this.bmustreach = bmustreach;
    }

    public void setBaccorded(final String baccorded) {
        this.baccorded = baccorded;
    }

    public void setPkChkpsn(final String pkChkpsn) {
        this.pkChkpsn = pkChkpsn;
    }

    public void setTchecktime(final String tchecktime) {
        this.tchecktime = tchecktime;
    }

    public void setVmemob(final String vmemob) {
        this.vmemob = vmemob;
    }

    /**
     * Two objects are equal only when the other one passes canEqual and all fifteen fields match
     * by String.equals. The fields are checked in declaration order, and the method returns false
     * at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips the field walk entirely.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof BusiGetInspectionReportCheckRspBO)) {
            return false;
        }
        final BusiGetInspectionReportCheckRspBO other = (BusiGetInspectionReportCheckRspBO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // accept only its own type then makes equality fail from both sides, which keeps equals
        // symmetric between this class and that subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$crowno = this.getCrowno();
        final Object other$crowno = other.getCrowno();
        // The null-safe test used for every field: two nulls count as equal, and null against a
        // value counts as unequal. For example, crowno null against "1" returns false, while "1"
        // against "1" moves on to vbsamplecode.
        if (this$crowno == null ? other$crowno != null : !this$crowno.equals(other$crowno)) {
            return false;
        }
        final Object this$vbsamplecode = this.getVbsamplecode();
        final Object other$vbsamplecode = other.getVbsamplecode();
        if (this$vbsamplecode == null ? other$vbsamplecode != null : !this$vbsamplecode.equals(other$vbsamplecode)) {
            return false;
        }
        final Object this$pkCheckitem = this.getPkCheckitem();
        final Object other$pkCheckitem = other.getPkCheckitem();
        if (this$pkCheckitem == null ? other$pkCheckitem != null : !this$pkCheckitem.equals(other$pkCheckitem)) {
            return false;
        }
        final Object this$vcheckitemname = this.getVcheckitemname();
        final Object other$vcheckitemname = other.getVcheckitemname();
        if (this$vcheckitemname == null ? other$vcheckitemname != null : !this$vcheckitemname.equals(other$vcheckitemname)) {
            return false;
        }
        final Object this$vchkvalue = this.getVchkvalue();
        final Object other$vchkvalue = other.getVchkvalue();
        if (this$vchkvalue == null ? other$vchkvalue != null : !this$vchkvalue.equals(other$vchkvalue)) {
            return false;
        }
        final Object this$ntotalsample = this.getNtotalsample();
        final Object other$ntotalsample = other.getNtotalsample();
        if (this$ntotalsample == null ? other$ntotalsample != null : !this$ntotalsample.equals(other$ntotalsample)) {
            return false;
        }
        final Object this$pkValueunit = this.getPkValueunit();
        final Object other$pkValueunit = other.getPkValueunit();
        if (this$pkValueunit == null ? other$pkValueunit != null : !this$pkValueunit.equals(other$pkValueunit)) {
            return false;
        }
        final Object this$ichkvaluetype = this.getIchkvaluetype();
        final Object other$ichkvaluetype = other.getIchkvaluetype();
        if (this$ichkvaluetype == null ? other$ichkvaluetype != null : !this$ichkvaluetype.equals(other$ichkvaluetype)) {
            return false;
        }
        final Object this$bkeyitem = this.getBkeyitem();
        final Object other$bkeyitem = other.getBkeyitem();
        if (this$bkeyitem == null ? other$bkeyitem != null : !this$bkeyitem.equals(other$bkeyitem)) {
            return false;
        }
        final Object this$bdefaultitem = this.getBdefaultitem();
        final Object other$bdefaultitem = other.getBdefaultitem();
        if (this$bdefaultitem == null ? other$bdefaultitem != null : !this$bdefaultitem.equals(other$bdefaultitem)) {
            return false;
        }
        final Object this$bmustreach = this.getBmustreach();
        final Object other$bmustreach = other.getBmustreach();
        if (this$bmustreach == null ? other$bmustreach != null : !this$bmustreach.equals(other$bmustreach)) {
            return false;
        }
        final Object this$baccorded = this.getBaccorded();
        final Object other$baccorded = other.getBaccorded();
        if (this$baccorded == null ? other$baccorded != null : !this$baccorded.equals(other$baccorded)) {
            return false;
        }
        final Object this$pkChkpsn = this.getPkChkpsn();
        final Object other$pkChkpsn = other.getPkChkpsn();
        if (this$pkChkpsn == null ? other$pkChkpsn != null : !this$pkChkpsn.equals(other$pkChkpsn)) {
            return false;
        }
        final Object this$tchecktime = this.getTchecktime();
        final Object other$tchecktime = other.getTchecktime();
        if (this$tchecktime == null ? other$tchecktime != null : !this$tchecktime.equals(other$tchecktime)) {
            return false;
        }
        final Object this$vmemob = this.getVmemob();
        final Object other$vmemob = other.getVmemob();
        if (this$vmemob == null ? other$vmemob != null : !this$vmemob.equals(other$vmemob)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts any instance of this class or of a subclass. A subclass that adds its own state can
     * override this so that plain instances of this class never compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetInspectionReportCheckRspBO;
    }

    /**
     * Mixes the same fifteen fields that equals compares, so equal objects give equal hashes.
     * Order matters, because each step multiplies the running total by 59 before adding the next
     * field's hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // int arithmetic wraps silently on overflow past Integer.MAX_VALUE, so the result can be
        // negative; that is acceptable for a hash.
        int result = 1;
        final Object $crowno = this.getCrowno();
        // A null field adds the constant 43 instead of calling hashCode. With crowno null the
        // total becomes 1*59+43 = 102, and if vbsamplecode is also null the next step gives
        // 102*59+43 = 6061.
        result = result * PRIME + ($crowno == null ? 43 : $crowno.hashCode());
        final Object $vbsamplecode = this.getVbsamplecode();
        result = result * PRIME + ($vbsamplecode == null ? 43 : $vbsamplecode.hashCode());
        final Object $pkCheckitem = this.getPkCheckitem();
        result = result * PRIME + ($pkCheckitem == null ? 43 : $pkCheckitem.hashCode());
        final Object $vcheckitemname = this.getVcheckitemname();
        result = result * PRIME + ($vcheckitemname == null ? 43 : $vcheckitemname.hashCode());
        final Object $vchkvalue = this.getVchkvalue();
        result = result * PRIME + ($vchkvalue == null ? 43 : $vchkvalue.hashCode());
        final Object $ntotalsample = this.getNtotalsample();
        result = result * PRIME + ($ntotalsample == null ? 43 : $ntotalsample.hashCode());
        final Object $pkValueunit = this.getPkValueunit();
        result = result * PRIME + ($pkValueunit == null ? 43 : $pkValueunit.hashCode());
        final Object $ichkvaluetype = this.getIchkvaluetype();
        result = result * PRIME + ($ichkvaluetype == null ? 43 : $ichkvaluetype.hashCode());
        final Object $bkeyitem = this.getBkeyitem();
        result = result * PRIME + ($bkeyitem == null ? 43 : $bkeyitem.hashCode());
        final Object $bdefaultitem = this.getBdefaultitem();
        result = result * PRIME + ($bdefaultitem == null ? 43 : $bdefaultitem.hashCode());
        final Object $bmustreach = this.getBmustreach();
        result = result * PRIME + ($bmustreach == null ? 43 : $bmustreach.hashCode());
        final Object $baccorded = this.getBaccorded();
        result = result * PRIME + ($baccorded == null ? 43 : $baccorded.hashCode());
        final Object $pkChkpsn = this.getPkChkpsn();
        result = result * PRIME + ($pkChkpsn == null ? 43 : $pkChkpsn.hashCode());
        final Object $tchecktime = this.getTchecktime();
        result = result * PRIME + ($tchecktime == null ? 43 : $tchecktime.hashCode());
        final Object $vmemob = this.getVmemob();
        result = result * PRIME + ($vmemob == null ? 43 : $vmemob.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value in declaration order. A null field prints as the word null,
     * and values are printed as they are, with no quoting or escaping.
     */
    @Override
    public String toString() {
        return "BusiGetInspectionReportCheckRspBO(crowno=" + this.getCrowno() + ", vbsamplecode=" + this.getVbsamplecode() + ", pkCheckitem=" + this.getPkCheckitem() + ", vcheckitemname=" + this.getVcheckitemname() + ", vchkvalue=" + this.getVchkvalue() + ", ntotalsample=" + this.getNtotalsample() + ", pkValueunit=" + this.getPkValueunit() + ", ichkvaluetype=" + this.getIchkvaluetype() + ", bkeyitem=" + this.getBkeyitem() + ", bdefaultitem=" + this.getBdefaultitem() + ", bmustreach=" + this.getBmustreach() + ", baccorded=" + this.getBaccorded() + ", pkChkpsn=" + this.getPkChkpsn() + ", tchecktime=" + this.getTchecktime() + ", vmemob=" + this.getVmemob() + ")";
    }
}
