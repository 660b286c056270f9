/*
 * Request object for pushing zero-tax-rate declaration applications to the tax control centre. It
 * carries the issue type, the invoice kind code, a single application number or a list of selected
 * ones, and the confirm flag. Callers fill it through the setters and read it through the getters.
 * Nothing here checks the values or links the single number to the list. Equality and hashing use
 * only the five fields declared here, in the same order, so two requests holding equal values
 * compare and hash alike.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * @description: 推送至税控中心-请求bo
 **/
public class BusiPushTaxControlCenterReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed so serialized requests stay readable when the class is rebuilt; change it only when an
     * incompatible serialized form is intended.
     */
    private static final long serialVersionUID = -3692377536526088214L;

    /**
     * 0普通手工蓝票1普通手工红票2普通手工负数发票3普通自开蓝票4普通自开红票5普通自开负数发票
     */
    private Integer invoiceIssueType = 0;

    /**
     *  发票种类 专用增值税发票	01
     * 	普通增值税发票	02
     * 	卷式发票	03
     * 	电子发票	04
     * 	电子专用发票	05
     * 	用于本公司的普票	06
     * 	用于本公司的专票	07
     */
    private String invoiceType;

    /**
     * 零税率申报单据申请编号
     */
    private String applyNo;

    /**
     * 选择的申请单据号
     */
    private List<String> applyNoList;

    /**
     * 零税率确认标志   0：确认 1：不确认
     */
    private String zeroTaxConfirm;

    public String getApplyNo() {
        return applyNo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * request, in equals and in hashCode.
     */
    public List<String> getApplyNoList() {
        return applyNoList;
    }

    /**
     * Gives 0 on a fresh object because the field starts at 0; it is null only after
     * setInvoiceIssueType(null).
     */
    public Integer getInvoiceIssueType() {
        return invoiceIssueType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getZeroTaxConfirm() {
        return zeroTaxConfirm;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyNoList(final List<String> applyNoList) {
        this.applyNoList = applyNoList;
    }

    public void setInvoiceIssueType(final Integer invoiceIssueType) {
        this.invoiceIssueType = invoiceIssueType;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setZeroTaxConfirm(final String zeroTaxConfirm) {
        this.zeroTaxConfirm = zeroTaxConfirm;
    }

    /**
     * Compares null-safely field by field: two nulls match, a null against a value fails, and
     * otherwise each value's own equals decides, so element order matters for applyNoList.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPushTaxControlCenterReqBO)) return false;
        final BusiPushTaxControlCenterReqBO other = (BusiPushTaxControlCenterReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$applyNoList = this.getApplyNoList();
        final Object other$applyNoList = other.getApplyNoList();
        if (this$applyNoList == null ? other$applyNoList != null : !this$applyNoList.equals(other$applyNoList))
            return false;
        final Object this$invoiceIssueType = this.getInvoiceIssueType();
        final Object other$invoiceIssueType = other.getInvoiceIssueType();
        if (this$invoiceIssueType == null ? other$invoiceIssueType != null : !this$invoiceIssueType.equals(other$invoiceIssueType))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$zeroTaxConfirm = this.getZeroTaxConfirm();
        final Object other$zeroTaxConfirm = other.getZeroTaxConfirm();
        if (this$zeroTaxConfirm == null ? other$zeroTaxConfirm != null : !this$zeroTaxConfirm.equals(other$zeroTaxConfirm))
            return false;
        return true;
    }

    /**
     * Checked from the other side in equals, so a subclass that overrides it can refuse equality
     * with a plain instance and keep the relation symmetric.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushTaxControlCenterReqBO;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result*59 plus its hash, using 43 for null. A fresh object (all
        // null, invoiceIssueType 0) passes through 102, 6061, 357599 and 21098384, ending at
        // 1244804699.
        final int PRIME = 59;
        int result = 1;
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $applyNoList = this.getApplyNoList();
        result = result * PRIME + ($applyNoList == null ? 43 : $applyNoList.hashCode());
        final Object $invoiceIssueType = this.getInvoiceIssueType();
        result = result * PRIME + ($invoiceIssueType == null ? 43 : $invoiceIssueType.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $zeroTaxConfirm = this.getZeroTaxConfirm();
        result = result * PRIME + ($zeroTaxConfirm == null ? 43 : $zeroTaxConfirm.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPushTaxControlCenterReqBO(applyNo=" + this.getApplyNo()
            + ", applyNoList=" + this.getApplyNoList()
            + ", invoiceIssueType=" + this.getInvoiceIssueType()
            + ", invoiceType=" + this.getInvoiceType()
            + ", zeroTaxConfirm=" + this.getZeroTaxConfirm() + ")";
    }
}
