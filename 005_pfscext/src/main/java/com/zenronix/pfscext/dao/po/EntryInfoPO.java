/*
 * Holds one entry record as a serializable bean, with amounts as BigDecimal, dates as
 * java.util.Date and most identifiers as Long. Accessors read and write the fields directly with
 * no validation or derived values, so amt, tax and notTaxAmt are independent and the code never
 * checks that they add up. toString concatenates all fields for logging.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EntryInfoPO implements Serializable {
    /**
     * Pins the serialization version; altering it breaks deserialization of instances written
     * before the change.
     */
    private static final long serialVersionUID = -5730891123211523267L;
    private java.util.Date entryDate;
    private String entryNo=null;
    /**
     * A primitive int, so it can never be null; its value is -1 until setEntryType is called, and
     * a caller can compare against -1 to tell whether a type was set.
     */
    private int entryType=-1;
    private String notificationNo;
    /**
     * Defaults to -1 rather than null, though setPurchaseId still accepts null.
     */
    private Long purchaseId=-1l;
    /**
     * These three amounts start null, as does writeoffAmt, so arithmetic on them before the
     * setters run throws a NullPointerException.
     */
    private BigDecimal notTaxAmt=null;
    private BigDecimal tax=null;
    private BigDecimal amt=null;
    private String status=null;
    private String source;
    private String applyNo;
    private Long oprCompanyId;
    private BigDecimal writeoffAmt;
    private Long createUser;
    private Long branchCompany;

    public java.util.Date getEntryDate() {
        return entryDate;
    }

    /**
     * Stores the caller's Date reference without copying it.
     */
    public void setEntryDate(java.util.Date entryDate) {
        this.entryDate = entryDate;
    }

    public String getEntryNo() {
        return entryNo;
    }

    public void setEntryNo(String entryNo) {
        this.entryNo = entryNo;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public Long getOprCompanyId() {
        return oprCompanyId;
    }

    public void setOprCompanyId(Long oprCompanyId) {
        this.oprCompanyId = oprCompanyId;
    }

    public BigDecimal getWriteoffAmt() {
        return writeoffAmt;
    }

    public void setWriteoffAmt(BigDecimal writeoffAmt) {
        this.writeoffAmt = writeoffAmt;
    }

    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public Long getBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    @Override
	public String toString() {
		// Strings are quoted and numbers and amounts are not; null fields print as null.
		return "EntryInfoPO{" +
				"entryDate=" + entryDate +
				", entryNo='" + entryNo + '\'' +
				", entryType=" + entryType +
				", notificationNo='" + notificationNo + '\'' +
				", purchaseId=" + purchaseId +
				", notTaxAmt=" + notTaxAmt +
				", tax=" + tax +
				", amt=" + amt +
				", status='" + status + '\'' +
				", source='" + source + '\'' +
				", applyNo='" + applyNo + '\'' +
				", oprCompanyId=" + oprCompanyId +
				", writeoffAmt=" + writeoffAmt +
				", createUser=" + createUser +
				", branchCompany=" + branchCompany +
				'}';
	}
}
