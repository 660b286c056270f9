/*
 * Request for previewing spare-part invoices: a list of document numbers plus strings for type,
 * operation type, invoice status and merge number, on top of PfscExtReqBaseBO. Values go in
 * through the setters. equals, hashCode and toString all read the same five fields through the
 * getters, so any new field must be added to all three to count.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiPreviewSparePartsInvoiceReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serialization version; a changed value makes previously serialized requests fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3560242590113861761L;
     /**
     * 订单编号
     */
    private List<String> orgCodeDocumentNos;

    private String type;

    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 开票状态
     */
    private String invoiceStatus;
    /**
     * 开票合并号
     */
    private String mergeNo;

    /**
     * Returns the stored list itself, or null when never set; changes made through it show up in
     * this request and in its hashCode.
     */
    public List<String> getOrgCodeDocumentNos() {
        return orgCodeDocumentNos;
    }

    public String getType() {
        return type;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getMergeNo() {
        return mergeNo;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits by the caller also change
     * this request.
     */
    public void setOrgCodeDocumentNos(List<String> orgCodeDocumentNos) {
        this.orgCodeDocumentNos = orgCodeDocumentNos;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setMergeNo(String mergeNo) {
        this.mergeNo = mergeNo;
    }

    /**
     * Equal only when all five fields match, with null equal only to null; inherited
     * PfscExtReqBaseBO fields are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPreviewSparePartsInvoiceReqBO)) return false;
        final BusiPreviewSparePartsInvoiceReqBO other = (BusiPreviewSparePartsInvoiceReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        // List.equals compares element by element in order, so the same numbers in a different
        // order make two requests unequal.
        final Object this$orgCodeDocumentNos = this.getOrgCodeDocumentNos();
        final Object other$orgCodeDocumentNos = other.getOrgCodeDocumentNos();
        if (this$orgCodeDocumentNos == null ? other$orgCodeDocumentNos != null : !this$orgCodeDocumentNos.equals(other$orgCodeDocumentNos))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$operationType = this.getOperationType();
        final Object other$operationType = other.getOperationType();
        if (this$operationType == null ? other$operationType != null : !this$operationType.equals(other$operationType))
            return false;
        final Object this$invoiceStatus = this.getInvoiceStatus();
        final Object other$invoiceStatus = other.getInvoiceStatus();
        if (this$invoiceStatus == null ? other$invoiceStatus != null : !this$invoiceStatus.equals(other$invoiceStatus))
            return false;
        final Object this$mergeNo = this.getMergeNo();
        final Object other$mergeNo = other.getMergeNo();
        if (this$mergeNo == null ? other$mergeNo != null : !this$mergeNo.equals(other$mergeNo)) return false;
        return true;
    }

    /**
     * Lets the other.canEqual(this) call in equals refuse objects that are not this type, even
     * when they share the parent.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiPreviewSparePartsInvoiceReqBO;
    }

    /**
     * Combines the five fields in declaration order with multiplier 59 and 43 for null; all-null
     * gives 21100921*59+43 = 1244954382, and a list's hash depends on its element order.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orgCodeDocumentNos = this.getOrgCodeDocumentNos();
        result = result * PRIME + ($orgCodeDocumentNos == null ? 43 : $orgCodeDocumentNos.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $operationType = this.getOperationType();
        result = result * PRIME + ($operationType == null ? 43 : $operationType.hashCode());
        final Object $invoiceStatus = this.getInvoiceStatus();
        result = result * PRIME + ($invoiceStatus == null ? 43 : $invoiceStatus.hashCode());
        final Object $mergeNo = this.getMergeNo();
        result = result * PRIME + ($mergeNo == null ? 43 : $mergeNo.hashCode());
        return result;
    }

    /**
     * Prints the document numbers through List.toString, for example [A, B].
     */
    @Override
    public String toString() {
        return "BusiPreviewSparePartsInvoiceReqBO(orgCodeDocumentNos=" + this.getOrgCodeDocumentNos() + ", type=" + this.getType() + ", operationType=" + this.getOperationType() + ", invoiceStatus=" + this.getInvoiceStatus() + ", mergeNo=" + this.getMergeNo() + ")";
    }
}
