/*
 * Serializable export row for a voucher total: company name, document date, apply number, remark,
 * and amounts before tax, tax, total, summed total and the amount in capitals. Every field is a
 * String, set and read as is, so all formatting is up to the caller.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;

/**
 * 填写付款凭证-凭证条目(add)-合计  导出呀姨
 */
public class BusiExportHeadEntryTotalVO implements Serializable{

	private static final long serialVersionUID = -638005990973863791L;
	/**  单位名称 **/
	private String companyName;
	/**  单据日期 **/
	private String documentationDate;
	/**  申请单号 **/
	private String applyNo;
	/**  备注 **/
	private String remark;
	/**  不含税  **/
	private String notTaxAmt;
	/**  税额  **/
	private String tax;
	/**  金额   **/
	private String amt;
	/**  金额合计   **/
	private String economiContent;
	/**  金额大写  **/
	private String amtUpper;
	
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getDocumentationDate() {
		return documentationDate;
	}
	/**
	 * The date is text, not a Date, so its layout is whatever the caller passes.
	 */
	public void setDocumentationDate(String documentationDate) {
		this.documentationDate = documentationDate;
	}
	public String getApplyNo() {
		return applyNo;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getNotTaxAmt() {
		return notTaxAmt;
	}
	public void setNotTaxAmt(String notTaxAmt) {
		this.notTaxAmt = notTaxAmt;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getAmt() {
		return amt;
	}
	/**
	 * Nothing here adds notTaxAmt and tax or checks them against amt. With 100.00 and 13.00, the
	 * caller must set 113.00 itself if that sum is the total it wants.
	 */
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public String getEconomiContent() {
		return economiContent;
	}
	public void setEconomiContent(String economiContent) {
		this.economiContent = economiContent;
	}
	public String getAmtUpper() {
		return amtUpper;
	}
	/**
	 * The capitalized amount is not derived from amt or economiContent, so the values can disagree
	 * unless the caller fills them all from the same number.
	 */
	public void setAmtUpper(String amtUpper) {
		this.amtUpper = amtUpper;
	}
	@Override
	public String toString(){
        return "BusiExportHeadEntryTotalVO [companyName="
                + companyName + ", documentationDate=" + documentationDate
                + ", applyNo=" + applyNo + ", remark=" + remark
                + ", notTaxAmt=" + notTaxAmt + ", tax=" + tax + ", amt="
                + amt + ", economiContent=" + economiContent
                + ", amtUpper=" + amtUpper + "]";
    }
}
