/*
 * Holds the ERP's reply to an invoice push: the invoice key, the bill code and a list of line
 * entries, each bound by @JSONField to its JSON name. Its hand-written equals, hashCode and
 * toString cover all three fields in the same order.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 发票推送ERP返回BO
 */
public class InvoicePushErpRspBO implements Serializable {

    private static final long serialVersionUID = -2506990345042355545L;

    /**
     * 发票主键
     */
    @JSONField(name = "pk_invoice")
    private String pkInvoice;

    /**
     * 单据编号
     */
    @JSONField(name = "vbillcode")
    private String vbillcode;

    /**
     * Nothing initializes this list, so it stays null when the reply lacks pk_invoice_b_list. The
     * getter returns the same list object, so changes made through it show in this bean.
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

    public void setPkInvoice(String pkInvoice) {
        this.pkInvoice = pkInvoice;
    }

    public void setVbillcode(String vbillcode) {
        this.vbillcode = vbillcode;
    }

    public void setPkInvoiceBList(List<PkInvoiceBList> pkInvoiceBList) {
        this.pkInvoiceBList = pkInvoiceBList;
    }

    /**
     * Compares the key, bill code and list in that order, treating two nulls as equal. The list
     * test uses List.equals, so element order and each element's own equals decide the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InvoicePushErpRspBO)) return false;
        final InvoicePushErpRspBO other = (InvoicePushErpRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$pkInvoice = this.getPkInvoice();
        final Object other$pkInvoice = other.getPkInvoice();
        if (this$pkInvoice == null ? other$pkInvoice != null : !this$pkInvoice.equals(other$pkInvoice))
            return false;
        final Object this$vbillcode = this.getVbillcode();
        final Object other$vbillcode = other.getVbillcode();
        if (this$vbillcode == null ? other$vbillcode != null : !this$vbillcode.equals(other$vbillcode))
            return false;
        final Object this$pkInvoiceBList = this.getPkInvoiceBList();
        final Object other$pkInvoiceBList = other.getPkInvoiceBList();
        if (this$pkInvoiceBList == null ? other$pkInvoiceBList != null : !this$pkInvoiceBList.equals(other$pkInvoiceBList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InvoicePushErpRspBO;
    }

    /**
     * Uses the same 59 and 43 scheme as the item bean, so with all three fields null the value
     * runs 1, 102, 6061, 357642.
     */
    @Override
    public int hashCode() {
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

    /**
     * Prints the list through its own toString, so line entries appear however their class renders
     * them.
     */
    public String toString() {
        return "InvoicePushErpRspBO(pkInvoice=" + this.getPkInvoice() + ", vbillcode=" + this.getVbillcode() + ", pkInvoiceBList=" + this.getPkInvoiceBList() + ")";
    }
}
