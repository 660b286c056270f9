/*
 * Carries one row of response data for an apply-pay service: an apply id, its bill number, a list
 * of related apply entries, a row number and an invoice key. The @JSONField annotations bind each
 * field to its snake-case or lower-case JSON key for fastjson, so the Java names may differ from
 * the wire names. Getters and setters are plain, and equals, hashCode and toString all read
 * through the getters and cover all five fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BusiApplyPayServiceDataRspBO implements Serializable {
    /**
     * 申请单id
     */
    @JSONField(name = "pk_apply")
    private String pk_apply;
    /**
     * 申请编号
     */
    @JSONField(name = "vbillno")
    private String vbillno;
    /**
     * 性质为应付性质的申请单集合
     */
    @JSONField(name = "applylist")
    private List<Object> appluyList;

    /**
     * 	行号
     */
    @JSONField(name = "rowno")
    private String rowno;

    /** 发票主键 */
    @JSONField(name = "pk_invoice_b")
    private String pkInvoiceB;

    public String getPk_apply() {
        return pk_apply;
    }

    public String getVbillno() {
        return vbillno;
    }

    public List<Object> getAppluyList() {
        return appluyList;
    }

    public String getRowno() {
        return rowno;
    }

    public String getPkInvoiceB() {
        return pkInvoiceB;
    }

    public void setPk_apply(String pk_apply) {
        this.pk_apply = pk_apply;
    }

    public void setVbillno(String vbillno) {
        this.vbillno = vbillno;
    }

    public void setAppluyList(List<Object> appluyList) {
        this.appluyList = appluyList;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public void setPkInvoiceB(String pkInvoiceB) {
        this.pkInvoiceB = pkInvoiceB;
    }

    /**
     * Two instances are equal only when canEqual accepts this side and every field matches, with
     * null equal only to null; the list is compared with List.equals, so both element order and
     * element equality count.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiApplyPayServiceDataRspBO)) return false;
        BusiApplyPayServiceDataRspBO other = (BusiApplyPayServiceDataRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$pk_apply = this.getPk_apply();
        Object other$pk_apply = other.getPk_apply();
        if (this$pk_apply == null ? other$pk_apply != null : !this$pk_apply.equals(other$pk_apply)) return false;
        Object this$vbillno = this.getVbillno();
        Object other$vbillno = other.getVbillno();
        if (this$vbillno == null ? other$vbillno != null : !this$vbillno.equals(other$vbillno)) return false;
        Object this$appluyList = this.getAppluyList();
        Object other$appluyList = other.getAppluyList();
        if (this$appluyList == null ? other$appluyList != null : !this$appluyList.equals(other$appluyList))
            return false;
        Object this$rowno = this.getRowno();
        Object other$rowno = other.getRowno();
        if (this$rowno == null ? other$rowno != null : !this$rowno.equals(other$rowno)) return false;
        Object this$pkInvoiceB = this.getPkInvoiceB();
        Object other$pkInvoiceB = other.getPkInvoiceB();
        if (this$pkInvoiceB == null ? other$pkInvoiceB != null : !this$pkInvoiceB.equals(other$pkInvoiceB))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BusiApplyPayServiceDataRspBO;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the field's
     * hash or 43 for null; with all fields null the running value goes 102, 6061, 357642,
     * 21100921, then 1244954382, and larger values wrap on int overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $pk_apply = this.getPk_apply();
        result = result * PRIME + ($pk_apply == null ? 43 : $pk_apply.hashCode());
        Object $vbillno = this.getVbillno();
        result = result * PRIME + ($vbillno == null ? 43 : $vbillno.hashCode());
        Object $appluyList = this.getAppluyList();
        result = result * PRIME + ($appluyList == null ? 43 : $appluyList.hashCode());
        Object $rowno = this.getRowno();
        result = result * PRIME + ($rowno == null ? 43 : $rowno.hashCode());
        Object $pkInvoiceB = this.getPkInvoiceB();
        result = result * PRIME + ($pkInvoiceB == null ? 43 : $pkInvoiceB.hashCode());
        return result;
    }

    /**
     * Prints the list through its own toString, labelled appluyList rather than by its JSON key.
     */
    public String toString() {
        return "BusiApplyPayServiceDataRspBO(pk_apply=" + this.getPk_apply() + ", vbillno=" + this.getVbillno() + ", appluyList=" + this.getAppluyList() + ", rowno=" + this.getRowno() + ", pkInvoiceB=" + this.getPkInvoiceB() + ")";
    }
}
