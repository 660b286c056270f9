/*
 * Holds the values fastjson maps from the pk_invoice, vbillcode and pk_invoice_b_list keys: two
 * strings and a list of PkInvoiceBList entries. Setters, getters, equals, hashCode and toString
 * all work over exactly those three fields. The list is stored and returned by reference, never
 * copied.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BusiApplyInvoiceSyncErpRspDataBO implements Serializable {


    @JSONField(name = "pk_invoice")
    private String pkInvoice;

    @JSONField(name = "vbillcode")
    private String vbillcode;

    /**
     * The JSON key pk_invoice_b_list fills this field; when fastjson finds no such key, the field
     * stays null rather than becoming an empty list.
     */
    @JSONField(name = "pk_invoice_b_list")
    private List<PkInvoiceBList> pkInvoiceBList;

    public String getPkInvoice() {
        return pkInvoice;
    }

    public String getVbillcode() {
        return vbillcode;
    }

    public List<PkInvoiceBList> getPkInvoiceBList() {
        return pkInvoiceBList;
    }

    public void setPkInvoice(final String pkInvoice) {
        this.pkInvoice = pkInvoice;
    }

    public void setVbillcode(final String vbillcode) {
        this.vbillcode = vbillcode;
    }

    public void setPkInvoiceBList(final List<PkInvoiceBList> pkInvoiceBList) {
        this.pkInvoiceBList = pkInvoiceBList;
    }

    /**
     * Two instances are equal only when pkInvoice and vbillcode match as strings, with null
     * matching null, and the lists match element by element in order.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiApplyInvoiceSyncErpRspDataBO)) return false;
        final BusiApplyInvoiceSyncErpRspDataBO other = (BusiApplyInvoiceSyncErpRspDataBO) o;
        // Asking the other object's canEqual keeps the result symmetric when a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$pkInvoice = this.getPkInvoice();
        final Object other$pkInvoice = other.getPkInvoice();
        if (this$pkInvoice == null ? other$pkInvoice != null : !this$pkInvoice.equals(other$pkInvoice)) return false;
        final Object this$vbillcode = this.getVbillcode();
        final Object other$vbillcode = other.getVbillcode();
        if (this$vbillcode == null ? other$vbillcode != null : !this$vbillcode.equals(other$vbillcode)) return false;
        final Object this$pkInvoiceBList = this.getPkInvoiceBList();
        final Object other$pkInvoiceBList = other.getPkInvoiceBList();
        if (this$pkInvoiceBList == null ? other$pkInvoiceBList != null : !this$pkInvoiceBList.equals(other$pkInvoiceBList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiApplyInvoiceSyncErpRspDataBO;
    }

    @Override
    public int hashCode() {
        // If all three fields are null, the hash runs 1*59+43 = 102, then 102*59+43 = 6061, then
        // 6061*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $pkInvoice = this.getPkInvoice();
        result = result * PRIME + ($pkInvoice == null ? 43 : $pkInvoice.hashCode());
        final Object $vbillcode = this.getVbillcode();
        result = result * PRIME + ($vbillcode == null ? 43 : $vbillcode.hashCode());
        final Object $pkInvoiceBList = this.getPkInvoiceBList();
        result = result * PRIME + ($pkInvoiceBList == null ? 43 : $pkInvoiceBList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiApplyInvoiceSyncErpRspDataBO(pkInvoice=" + this.getPkInvoice() + ", vbillcode=" + this.getVbillcode() + ", pkInvoiceBList=" + this.getPkInvoiceBList() + ")";
    }
}
