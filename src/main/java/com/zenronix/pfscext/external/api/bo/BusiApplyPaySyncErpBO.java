/*
 * Describes one row with a row number, a pk_invoice_b key and a contract number, each a String
 * that fastjson maps to its annotated key. Value-based equals, hashCode and toString cover those
 * three fields in declaration order.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BusiApplyPaySyncErpBO implements Serializable {

    private static final long serialVersionUID = -1298197425743962021L;

    /**
     * The row number is text, so "10" and "010" count as different values in equals.
     */
    @JSONField(name = "rowno")
    private String rowno;

    @JSONField(name = "pk_invoice_b")
    private String pkInvoiceB;

    /**
     * The JSON key is the all-lowercase contractno while the Java name is contractNo; only the
     * annotated key appears in JSON.
     */
    @JSONField(name = "contractno")
    private String contractNo;

    public String getRowno() {
        return rowno;
    }

    public String getPkInvoiceB() {
        return pkInvoiceB;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setRowno(final String rowno) {
        this.rowno = rowno;
    }

    public void setPkInvoiceB(final String pkInvoiceB) {
        this.pkInvoiceB = pkInvoiceB;
    }

    public void setContractNo(final String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * Two rows are equal only when all three strings match, with null matching null; canEqual
     * keeps the check symmetric if a subclass overrides it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiApplyPaySyncErpBO)) return false;
        final BusiApplyPaySyncErpBO other = (BusiApplyPaySyncErpBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$rowno = this.getRowno();
        final Object other$rowno = other.getRowno();
        if (this$rowno == null ? other$rowno != null : !this$rowno.equals(other$rowno)) return false;
        final Object this$pkInvoiceB = this.getPkInvoiceB();
        final Object other$pkInvoiceB = other.getPkInvoiceB();
        if (this$pkInvoiceB == null ? other$pkInvoiceB != null : !this$pkInvoiceB.equals(other$pkInvoiceB))
            return false;
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiApplyPaySyncErpBO;
    }

    @Override
    public int hashCode() {
        // For a row with rowno "1" and the other two fields null, the hash is 1*59+49 = 108, then
        // 108*59+43 = 6415, then 6415*59+43 = 378528.
        final int PRIME = 59;
        int result = 1;
        final Object $rowno = this.getRowno();
        result = result * PRIME + ($rowno == null ? 43 : $rowno.hashCode());
        final Object $pkInvoiceB = this.getPkInvoiceB();
        result = result * PRIME + ($pkInvoiceB == null ? 43 : $pkInvoiceB.hashCode());
        final Object $contractNo = this.getContractNo();
        result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiApplyPaySyncErpBO(rowno=" + this.getRowno() + ", pkInvoiceB=" + this.getPkInvoiceB() + ", contractNo=" + this.getContractNo() + ")";
    }
}
