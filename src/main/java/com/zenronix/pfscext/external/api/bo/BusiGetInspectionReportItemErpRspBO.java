/*
 * Holds one item row of an inspection report returned by the ERP side, with sample code, check
 * item key and name, and the total, accepted, rejected and abnormal sample counts. Fastjson uses
 * the JSONField names to map JSON keys to fields when parsing and serializing. Every value, counts
 * included, is kept as a String, so nothing here parses or checks numbers. The equals, hashCode
 * and toString methods cover all seven fields and read them through the getters.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Description: 获取检验报告信息（项）响应报文体对象
 * @ClassName: BusiGetInspectionReportItemErpRspBO
 */
public class BusiGetInspectionReportItemErpRspBO implements Serializable {

    /**
     * Fixed so that Java serialization stays compatible while the field layout is unchanged;
     * changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -713039600853185457L;

    /**
     * 检验分析单编号
     */
    @JSONField(name = "vbsamplecode")
    private String vbsamplecode;

    /**
     * 指标主键
     */
    @JSONField(name = "pk_checkitem")
    private String pk_checkitem;

    /**
     * 检查项编码名称
     */
    @JSONField(name = "vcheckitemname")
    private String vcheckitemname;

    /**
     * 样品总数
     */
    @JSONField(name = "ntotalsample")
    private String ntotalsample;

    /**
     * 合格数
     */
    @JSONField(name = "nacceptnum")
    private String nacceptnum;

    /**
     * 不合格数
     */
    @JSONField(name = "nrejectnum")
    private String nrejectnum;

    /**
     * 异常样品数
     */
    @JSONField(name = "nunqualifiednum")
    private String nunqualifiednum;

    /**
     * Getters hand back the stored reference unchanged; equals, hashCode and toString go through
     * them rather than reading fields directly.
     */
    public String getVbsamplecode() {
        return vbsamplecode;
    }

    public String getPk_checkitem() {
        return pk_checkitem;
    }

    public String getVcheckitemname() {
        return vcheckitemname;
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
     * Setters store whatever they are given, including null or empty strings; nothing checks that
     * the counts are numeric or that accepted plus rejected matches the total.
     */
    public void setVbsamplecode(String vbsamplecode) {
        this.vbsamplecode = vbsamplecode;
    }

    public void setPk_checkitem(String pk_checkitem) {
        this.pk_checkitem = pk_checkitem;
    }

    public void setVcheckitemname(String vcheckitemname) {
        this.vcheckitemname = vcheckitemname;
    }

    public void setNtotalsample(String ntotalsample) {
        this.ntotalsample = ntotalsample;
    }

    public void setNacceptnum(String nacceptnum) {
        this.nacceptnum = nacceptnum;
    }

    public void setNrejectnum(String nrejectnum) {
        this.nrejectnum = nrejectnum;
    }

    public void setNunqualifiednum(String nunqualifiednum) {
        this.nunqualifiednum = nunqualifiednum;
    }

    /**
     * Compares all seven fields in declaration order and stops at the first mismatch; two nulls
     * count as equal, null against a value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BusiGetInspectionReportItemErpRspBO)) {
            return false;
        }
        final BusiGetInspectionReportItemErpRspBO other = (BusiGetInspectionReportItemErpRspBO) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain instances.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$vbsamplecode = this.getVbsamplecode();
        final Object other$vbsamplecode = other.getVbsamplecode();
        // String comparison is exact, so counts such as "5" and "05" make two items unequal even
        // if they mean the same number.
        if (this$vbsamplecode == null ? other$vbsamplecode != null : !this$vbsamplecode.equals(other$vbsamplecode)) {
            return false;
        }
        final Object this$pk_checkitem = this.getPk_checkitem();
        final Object other$pk_checkitem = other.getPk_checkitem();
        if (this$pk_checkitem == null ? other$pk_checkitem != null : !this$pk_checkitem.equals(other$pk_checkitem)) {
            return false;
        }
        final Object this$vcheckitemname = this.getVcheckitemname();
        final Object other$vcheckitemname = other.getVcheckitemname();
        if (this$vcheckitemname == null ? other$vcheckitemname != null : !this$vcheckitemname.equals(other$vcheckitemname)) {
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
     * Any instance of this class or a subclass is accepted unless the subclass overrides this
     * method.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetInspectionReportItemErpRspBO;
    }

    /**
     * Uses the same seven fields as equals, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $vbsamplecode = this.getVbsamplecode();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null;
        // with vbsamplecode and pk_checkitem both null the value goes 1 to 102 to 6061. Overflow
        // simply wraps in int arithmetic.
        result = result * PRIME + ($vbsamplecode == null ? 43 : $vbsamplecode.hashCode());
        final Object $pk_checkitem = this.getPk_checkitem();
        result = result * PRIME + ($pk_checkitem == null ? 43 : $pk_checkitem.hashCode());
        final Object $vcheckitemname = this.getVcheckitemname();
        result = result * PRIME + ($vcheckitemname == null ? 43 : $vcheckitemname.hashCode());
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

    @Override
    public String toString() {
        // Null fields print as the text null, so a missing value and the literal string "null"
        // look the same in logs.
        return "BusiGetInspectionReportItemErpRspBO(vbsamplecode=" + this.getVbsamplecode() + ", pk_checkitem=" + this.getPk_checkitem() + ", vcheckitemname=" + this.getVcheckitemname() + ", ntotalsample=" + this.getNtotalsample() + ", nacceptnum=" + this.getNacceptnum() + ", nrejectnum=" + this.getNrejectnum() + ", nunqualifiednum=" + this.getNunqualifiednum() + ")";
    }
}
