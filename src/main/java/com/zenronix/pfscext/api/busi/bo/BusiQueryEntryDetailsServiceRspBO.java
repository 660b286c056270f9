/*
 * Response for an entry-detail query that combines a paged result, whose row type T the caller
 * picks, with one header describing the document: buyer company, application number, document date
 * and name, untaxed, tax and taxed amounts, and the document and company ids. The fields are
 * independent, and no setter derives one amount from another.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 查询入账明细<br>
 */
public class  BusiQueryEntryDetailsServiceRspBO<T> extends PfscExtRspPageBaseBO<T>{

	/**
	 * Fixed serialization version; changing it breaks reading instances written under the old
	 * value.
	 */
	private static final long serialVersionUID = -7582389555112702301L;

	//买方企业名称
	private String companyName;
	
	//申请单号
	private String applyNo;
	
	//单据日期
	private Date documentationDate;
	
	
	//单据名称
	private String documentationName;
	
	//不含税金额
	private BigDecimal notTaxAmt = null;
	
	//税额	
	private BigDecimal tax = null; 
	
	//含税金额
	private BigDecimal amt = null; 
	
	//单据id
	private Long documentationId;
	
	//企业id
	private Long companyId;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	/**
	 * Returns the stored Date itself; since Date is mutable, changes made through the result alter
	 * this header.
	 */
	public Date getDocumentationDate() {
		return documentationDate;
	}

	public void setDocumentationDate(Date documentationDate) {
		this.documentationDate = documentationDate;
	}

	public String getDocumentationName() {
		return documentationName;
	}

	public void setDocumentationName(String documentationName) {
		this.documentationName = documentationName;
	}

	/**
	 * The three amounts start as null, so a header whose amounts were never set reports null
	 * rather than zero, and callers that add them must check first.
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

	/**
	 * Both ids are boxed Long values, so an unset id is null and stays distinct from 0.
	 */
	public Long getDocumentationId() {
		return documentationId;
	}

	public void setDocumentationId(Long documentationId) {
		this.documentationId = documentationId;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	@Override
	public String toString() {
		// Only this class's header fields are printed, and null amounts or ids show as null.
		return "BusiQueryEntryDetailsServiceRspBO [companyName=" + companyName
				+ ", applyNo=" + applyNo + ", documentationDate="
				+ documentationDate + ", documentationName="
				+ documentationName + ", notTaxAmt=" + notTaxAmt + ", tax="
				+ tax + ", amt=" + amt + ", documentationId=" + documentationId + ", companyId=" + companyId + "]";
	}

	
}
