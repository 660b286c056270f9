/*
 * Payable bill sent to the ERP: a supplier code, the payable bill number and its generation time,
 * a platform mark, a request-document number and an ordered list of ErpYFDetailBO rows. Fields are
 * mutable and unchecked. The rows list is stored and returned by reference, so whoever built it
 * can still change it. equals, hashCode and toString each walk the six fields in the same order
 * through the getters.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

public class ErpYFBO implements Serializable {

    private static final long serialVersionUID = -4907228853691421565L;

    /**供应商编码*/
    private String suppCode;
    /**应付账单编码*/
    private String invoiceNum;
    /**应付账单生成时间*/
    private String invoiceDate;
    /**平台标识*/
    private String platformSign;
    /**请款单编码*/
    private String MallDocNo;

    /**应付账单明细*/
    private List<ErpYFDetailBO> rows;

    public String getSuppCode() {
        return suppCode;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getPlatformSign() {
        return platformSign;
    }

    /**
     * The field is named MallDocNo with a capital M, so the getter and setter read it directly,
     * and toString labels it MallDocNo as well.
     */
    public String getMallDocNo() {
        return MallDocNo;
    }

    public List<ErpYFDetailBO> getRows() {
        return rows;
    }

    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setPlatformSign(String platformSign) {
        this.platformSign = platformSign;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * without needing this.
     */
    public void setMallDocNo(String mallDocNo) {
        MallDocNo = mallDocNo;
    }

    /**
     * Stores the caller's list itself, so later adds or removes through that list change this
     * object's equals and hashCode.
     */
    public void setRows(List<ErpYFDetailBO> rows) {
        this.rows = rows;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ErpYFBO)) return false;
        final ErpYFBO other = (ErpYFBO) o;
        // The other side's canEqual is consulted so that a subclass narrowing canEqual keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$suppCode = this.getSuppCode();
        final Object other$suppCode = other.getSuppCode();
        if (this$suppCode == null ? other$suppCode != null : !this$suppCode.equals(other$suppCode)) return false;
        final Object this$invoiceNum = this.getInvoiceNum();
        final Object other$invoiceNum = other.getInvoiceNum();
        if (this$invoiceNum == null ? other$invoiceNum != null : !this$invoiceNum.equals(other$invoiceNum))
            return false;
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        final Object this$platformSign = this.getPlatformSign();
        final Object other$platformSign = other.getPlatformSign();
        if (this$platformSign == null ? other$platformSign != null : !this$platformSign.equals(other$platformSign))
            return false;
        final Object this$MallDocNo = this.getMallDocNo();
        final Object other$MallDocNo = other.getMallDocNo();
        // MallDocNo takes part in equality, so two bills alike in every other field but with
        // different request-document numbers are unequal.
        if (this$MallDocNo == null ? other$MallDocNo != null : !this$MallDocNo.equals(other$MallDocNo)) return false;
        final Object this$rows = this.getRows();
        final Object other$rows = other.getRows();
        // rows equality uses List.equals: same size and pairwise equal elements in the same order,
        // which depends on ErpYFDetailBO.equals.
        if (this$rows == null ? other$rows != null : !this$rows.equals(other$rows)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ErpYFBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $suppCode = this.getSuppCode();
        // With every field null the running value goes 102, 6061, 357642, 21100921, 1244954382 and
        // then wraps past Integer.MAX_VALUE on the sixth step. The wrap is ordinary int behaviour
        // and still gives a stable hash.
        result = result * PRIME + ($suppCode == null ? 43 : $suppCode.hashCode());
        final Object $invoiceNum = this.getInvoiceNum();
        result = result * PRIME + ($invoiceNum == null ? 43 : $invoiceNum.hashCode());
        final Object $invoiceDate = this.getInvoiceDate();
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        final Object $platformSign = this.getPlatformSign();
        result = result * PRIME + ($platformSign == null ? 43 : $platformSign.hashCode());
        final Object $MallDocNo = this.getMallDocNo();
        result = result * PRIME + ($MallDocNo == null ? 43 : $MallDocNo.hashCode());
        final Object $rows = this.getRows();
        result = result * PRIME + ($rows == null ? 43 : $rows.hashCode());
        return result;
    }

    public String toString() {
        // Rows print through the list's toString, so each ErpYFDetailBO shows as its own toString
        // and a large bill gives a long string.
        return "ErpYFBO(suppCode=" + this.getSuppCode() + ", invoiceNum=" + this.getInvoiceNum() + ", invoiceDate=" + this.getInvoiceDate() + ", platformSign=" + this.getPlatformSign() + ", MallDocNo=" + this.getMallDocNo() + ", rows=" + this.getRows() + ")";
    }
}
