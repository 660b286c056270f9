/*
 * Export row describing one notification: its number, supplier, amount, apply and sign dates,
 * invoice status text, check result and mail content. Values are set and read directly with no
 * validation or conversion, so an unset field stays null.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description: 导出
 **/
public class BusiExportBillNotificationInfoVO{
    /**
     * 流水号
     */
    private String notificationNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 金额
     */
    private BigDecimal amt;
    /**
     * 申请日期
     */
    private Date applyDate;
    /**
     * 申请发票状态: 1待寄出；2待申请；3已申请，待寄出；4已寄出
     */
    private String notifInvoiceStatusStr;
    /**
     * 签收日期
     */
    private Date signDate;
    /**
     * 校验结果
     */
    private String invoiceResult;
    /**
     * 邮寄内容
     */
    private String mailDesc;
	public String getNotificationNo() {
		return notificationNo;
	}
	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public BigDecimal getAmt() {
		return amt;
	}
	/**
	 * BigDecimal stored as given, keeping the caller's scale; nothing rounds it for export.
	 */
	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public String getNotifInvoiceStatusStr() {
		return notifInvoiceStatusStr;
	}
	/**
	 * Plain text, so the 1 to 4 codes in the field comment are not checked or translated here.
	 */
	public void setNotifInvoiceStatusStr(String notifInvoiceStatusStr) {
		this.notifInvoiceStatusStr = notifInvoiceStatusStr;
	}
	public Date getSignDate() {
		return signDate;
	}
	/**
	 * Holds the caller's Date object, not a copy; the same applies to applyDate.
	 */
	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}
	public String getInvoiceResult() {
		return invoiceResult;
	}
	public void setInvoiceResult(String invoiceResult) {
		this.invoiceResult = invoiceResult;
	}
	public String getMailDesc() {
		return mailDesc;
	}
	public void setMailDesc(String mailDesc) {
		this.mailDesc = mailDesc;
	}
	@Override
	public String toString() {
		// Values are joined without quotes, so a null field and the string null print alike, and
		// dates use Date.toString.
		return "BusiExportBillNotificationInfoVO [notificationNo="
				+ notificationNo + ", supplierName=" + supplierName + ", amt="
				+ amt + ", applyDate=" + applyDate + ", notifInvoiceStatusStr="
				+ notifInvoiceStatusStr + ", signDate=" + signDate
				+ ", invoiceResult=" + invoiceResult + ", mailDesc="
				+ mailDesc + "]";
	}
	
    
}
