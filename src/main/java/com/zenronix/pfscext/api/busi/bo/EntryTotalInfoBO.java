/*
 * Serializable summary of one entry application. It holds the application and purchase
 * identifiers, the amounts excluding and including tax, the entry type code and description, the
 * document date, company, document creator, last operator, approval status and the related
 * purchase order lists. Every member is a plain property with a getter and a setter, and nothing
 * is computed or validated between fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EntryTotalInfoBO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as the fields
     * remain compatible.
     */
    private static final long serialVersionUID = -6405460421121408812L;

    //入账申请单单号
    private String applyNo;

    //采购单编号
    private long purchaseId = -1;

    //采购单名称
    private String purchaseName;

    //不含税金额
    private BigDecimal notTaxAmt = null;

    //税额
    private BigDecimal tax = null;

    //含税金额
    private BigDecimal amt = null;

    //入账类型编码
    private String source;

    //制单日期
    private Date documentationDate;

    //公司ID
    private Long companyId;

    //公司名称
    private String companyName;

    //制单人id
    private Long documentationId;

    //制单人
    private String documentationName;

    /**
     * Readable description of the entry type code kept in source.
     */
    private String sourceDescr;

    //最后经办人
    private String lastOperator;

    //审批状态描述
    private String approvalStatusDescr;

    //审批状态编码
    private String approvalStatus;
    //合同编号
    private List<PurchaseOrderDetailInfoRspBO> purchaseOrderCodeList;
    //合同编号名称
    private List<String> purchaseOrderNameList;

    public String getSourceDescr() {
        return sourceDescr;
    }

    public void setSourceDescr(String sourceDescr) {
        this.sourceDescr = sourceDescr;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Returns -1 when no purchase id has been set, because the field is a primitive long
     * initialised to -1, unlike the nullable Long companyId and documentationId.
     */
    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * The three amounts start as null and are set separately. No code here checks that amt equals
     * notTaxAmt plus tax.
     */
    public BigDecimal getNotTaxAmt() {
        return notTaxAmt;
    }

    public void setNotTaxAmt(BigDecimal notTaxAmt) {
        this.notTaxAmt = notTaxAmt;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }


    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getDocumentationDate() {
        return documentationDate;
    }

    /**
     * Stores the caller's Date object itself. Because Date is mutable, later changes to that
     * object also change this record.
     */
    public void setDocumentationDate(Date documentationDate) {
        this.documentationDate = documentationDate;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDocumentationName() {
        return documentationName;
    }

    public void setDocumentationName(String documentationName) {
        this.documentationName = documentationName;
    }

    public Long getDocumentationId() {
        return documentationId;
    }

    public void setDocumentationId(Long documentationId) {
        this.documentationId = documentationId;
    }

    public String getLastOperator() {
        return lastOperator;
    }

    public void setLastOperator(String lastOperator) {
        this.lastOperator = lastOperator;
    }

    public String getApprovalStatusDescr() {
        return approvalStatusDescr;
    }

    public void setApprovalStatusDescr(String approvalStatusDescr) {
        this.approvalStatusDescr = approvalStatusDescr;
    }

    /**
     * Status code paired with approvalStatusDescr. Each is set on its own, so the two can disagree
     * if only one is updated.
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Both lists are null until set and are stored and returned by reference. This list holds
     * PurchaseOrderDetailInfoRspBO objects, while the name list holds plain strings.
     */
    public List<PurchaseOrderDetailInfoRspBO> getPurchaseOrderCodeList() {
        return purchaseOrderCodeList;
    }

    public void setPurchaseOrderCodeList(List<PurchaseOrderDetailInfoRspBO> purchaseOrderCodeList) {
        this.purchaseOrderCodeList = purchaseOrderCodeList;
    }

    public List<String> getPurchaseOrderNameList() {
        return purchaseOrderNameList;
    }

    public void setPurchaseOrderNameList(List<String> purchaseOrderNameList) {
        this.purchaseOrderNameList = purchaseOrderNameList;
    }

    @Override
    public String toString() {
        // Prints every field. purchaseId shows -1 when unset, other unset fields print as null,
        // and the lists print through List.toString, which calls each element's toString.
        return "EntryTotalInfoBO [applyNo=" + applyNo + ", purchaseId=" + purchaseId + ", purchaseName=" + purchaseName + ", notTaxAmt=" + notTaxAmt + ", tax=" + tax + ", amt=" + amt + ", source=" + source
                +", documentationDate=" + documentationDate+", companyId=" +companyId+", companyName=" +companyName+", documentationId=" +documentationId+", documentationName=" +documentationName
                +", sourceDescr=" +sourceDescr+", lastOperator=" +lastOperator+", approvalStatusDescr=" +approvalStatusDescr+", approvalStatus=" +approvalStatus
                +", purchaseOrderCodeList=" +purchaseOrderCodeList+", purchaseOrderNameList=" +purchaseOrderNameList+ "]";
    }
}
