/*
 * Holds one payment application record as a serializable bean: each field is read and written
 * through its own getter and setter, with no checks or cross-field rules between them. The numeric
 * identifiers operatorId, supplierId and ssn start at -1 rather than null, while most other fields
 * start at null. getOrderBy is the only accessor that reshapes its value on read, and toString
 * joins every field into one line for logging.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ApplyPayInfoPO implements Serializable {
    /**
     * Fixes the Java serialization version so that serialized instances stay readable by this
     * class; changing it makes earlier serialized forms fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1635027349972906357L;
    private Long payno;
    private java.util.Date applyDate;
    /**
     * Starts at -1, so a freshly built object carries -1 rather than null until setOperatorId
     * replaces it; passing null to the setter can still make it null.
     */
    private Long operatorId=-1L;
    private Long supplierId=-1L;
    private BigDecimal payAmt=null;
    private String payStatus=null;
    private String source;
    private String payAcctNo=null;
    private String receiptAcctNo=null;
    /**
     * Like operatorId and supplierId, this defaults to -1 rather than null.
     */
    private Long ssn=-1L;
    private String remark =null;
    private String contactNo =null;
    private String contactName=null;
    private String supplierNo =null;
    private String supplierName =null;
    private String recAcctName =null;
    private String openBankName =null;
    private String payMathod=null;
    private Long companyId;
    /**
     * Kept exactly as set; only the getter trims it and maps null.
     */
    private String orderBy = null;
    private Long branchCompany;

    public Long getPayno() {
        return payno;
    }

    public void setPayno(Long payno) {
        this.payno = payno;
    }

    public java.util.Date getApplyDate() {
        return applyDate;
    }

    /**
     * Stores the Date reference as given without copying, so later changes to that Date object
     * show through getApplyDate.
     */
    public void setApplyDate(java.util.Date applyDate) {
        this.applyDate = applyDate;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPayAcctNo() {
        return payAcctNo;
    }

    public void setPayAcctNo(String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    public String getReceiptAcctNo() {
        return receiptAcctNo;
    }

    public void setReceiptAcctNo(String receiptAcctNo) {
        this.receiptAcctNo = receiptAcctNo;
    }

    public Long getSsn() {
        return ssn;
    }

    public void setSsn(Long ssn) {
        this.ssn = ssn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getRecAcctName() {
        return recAcctName;
    }

    public void setRecAcctName(String recAcctName) {
        this.recAcctName = recAcctName;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getPayMathod() {
        return payMathod;
    }

    public void setPayMathod(String payMathod) {
        this.payMathod = payMathod;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getOrderBy() {
        // Returns "" for null and otherwise strips leading and trailing whitespace, so " payno
        // desc " reads back as "payno desc" and an unset value reads back as an empty string;
        // callers can test isEmpty without a null check.
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Long getBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    @Override
	public String toString() {
		// Prints the stored orderBy field directly, so an unset value appears as orderBy='null'
		// and surrounding spaces are kept, unlike getOrderBy. String fields are quoted; numeric,
		// date and amount fields are not.
		return "ApplyPayInfoPO{" +
				"payno=" + payno +
				", applyDate=" + applyDate +
				", operatorId=" + operatorId +
				", supplierId=" + supplierId +
				", payAmt=" + payAmt +
				", payStatus='" + payStatus + '\'' +
				", source='" + source + '\'' +
				", payAcctNo='" + payAcctNo + '\'' +
				", receiptAcctNo='" + receiptAcctNo + '\'' +
				", ssn=" + ssn +
				", remark='" + remark + '\'' +
				", contactNo='" + contactNo + '\'' +
				", contactName='" + contactName + '\'' +
				", supplierNo='" + supplierNo + '\'' +
				", supplierName='" + supplierName + '\'' +
				", recAcctName='" + recAcctName + '\'' +
				", openBankName='" + openBankName + '\'' +
				", payMathod='" + payMathod + '\'' +
				", companyId=" + companyId +
				", orderBy='" + orderBy + '\'' +
				", branchCompany=" + branchCompany +
				'}';
	}
}
