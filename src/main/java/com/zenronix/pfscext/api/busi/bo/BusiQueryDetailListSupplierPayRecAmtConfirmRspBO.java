/*
 * Carries one row of a supplier payment detail listing: payer and payee organisations and
 * accounts, the transaction amount, write-off figures, status text, posting date, voucher
 * reference, and the inquiry, supplier and material-class text. It is a plain serializable holder
 * in which each field has its own getter and setter pair, and no accessor checks or converts the
 * value it is given. The supplier payment detail response in this document uses it as the element
 * type of its paged base. toString prints all twenty fields in declaration order.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商付款明细查询列表<br>
 */
public class BusiQueryDetailListSupplierPayRecAmtConfirmRspBO implements Serializable {
	
	/**
	 * Pins the serialization version; changing it makes instances written under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 7219881730613366737L;

    //付款机构
    private String payOrgName;
        
    //付款账号
    private String transferAcct;
    
    //付款账户名称
    private String transferAcctName;
    
    //付款银行名称
    private String transferBankName;
    
    //交易金额
    private BigDecimal tranAmt;
    
    //收款机构
    private String recOrgName;
    
    //收款分账
    private String recSubAcct;
    
    //收款类型
    private String recTypeDescr;
    
    //来源
    private String sourceName;
    
    //状态
    private String statusDescr;
    
    //过账日
    private Date postDate;
    
    //核销金额
    private BigDecimal writeoffAmt;
    
    //待收款金额
    private BigDecimal toReceiveAmt;
    
    //收款账号
    private String recAcct;
    
    //本次核销
    private BigDecimal writeoffAmtThisTime;
    
    //凭证
    private String receipt;
    
    //凭证URL
    private String receiptUrl;
    
    //询价单号
    private String allInquiryNo;
    
    //供应商名称
    private String allSupplierName;
    
    //物料分类
    private String allMaterialsClass;

	/**
	 * The accessor pairs do not follow the field declaration order, and that order has no effect
	 * on behaviour or on toString output.
	 */
	public String getTransferAcctName() {
		return transferAcctName;
	}

	public void setTransferAcctName(String transferAcctName) {
		this.transferAcctName = transferAcctName;
	}

	public String getPayOrgName() {
		return payOrgName;
	}

	public void setPayOrgName(String payOrgName) {
		this.payOrgName = payOrgName;
	}

	public String getTransferAcct() {
		return transferAcct;
	}

	public void setTransferAcct(String transferAcct) {
		this.transferAcct = transferAcct;
	}

	public String getRecSubAcct() {
		return recSubAcct;
	}

	public void setRecSubAcct(String recSubAcct) {
		this.recSubAcct = recSubAcct;
	}

	public String getTransferBankName() {
		return transferBankName;
	}

	public void setTransferBankName(String transferBankName) {
		this.transferBankName = transferBankName;
	}

	/**
	 * Returns the stored BigDecimal itself; because BigDecimal is immutable, callers cannot change
	 * this row's amount through it, and the exact decimal scale is kept, so 100.50 stays 100.50.
	 */
	public BigDecimal getTranAmt() {
		return tranAmt;
	}

	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}

	public String getRecOrgName() {
		return recOrgName;
	}

	public void setRecOrgName(String recOrgName) {
		this.recOrgName = recOrgName;
	}

	public String getRecTypeDescr() {
		return recTypeDescr;
	}

	public void setRecTypeDescr(String recTypeDescr) {
		this.recTypeDescr = recTypeDescr;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getStatusDescr() {
		return statusDescr;
	}

	public void setStatusDescr(String statusDescr) {
		this.statusDescr = statusDescr;
	}

	/**
	 * Returns the stored Date instance, not a copy; Date is mutable, so calling setTime on the
	 * result also changes this row's posting date.
	 */
	public Date getPostDate() {
		return postDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
	 * this row.
	 */
	public void setPostDate(Date postDate) {
		this.postDate = postDate;
	}

	/**
	 * No relation among tranAmt, writeoffAmt, toReceiveAmt and writeoffAmtThisTime is enforced
	 * here: each setter stores its value on its own, and null or negative amounts are accepted
	 * without checks, so any consistency must come from whoever fills the row.
	 */
	public BigDecimal getWriteoffAmt() {
		return writeoffAmt;
	}

	public void setWriteoffAmt(BigDecimal writeoffAmt) {
		this.writeoffAmt = writeoffAmt;
	}

	public BigDecimal getToReceiveAmt() {
		return toReceiveAmt;
	}

	public void setToReceiveAmt(BigDecimal toReceiveAmt) {
		this.toReceiveAmt = toReceiveAmt;
	}

	public String getRecAcct() {
		return recAcct;
	}

	public void setRecAcct(String recAcct) {
		this.recAcct = recAcct;
	}

	public BigDecimal getWriteoffAmtThisTime() {
		return writeoffAmtThisTime;
	}

	/**
	 * Like the other amount setters, this accepts null, so readers that add or compare amounts
	 * must check for null first.
	 */
	public void setWriteoffAmtThisTime(BigDecimal writeoffAmtThisTime) {
		this.writeoffAmtThisTime = writeoffAmtThisTime;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getReceiptUrl() {
		return receiptUrl;
	}

	public void setReceiptUrl(String receiptUrl) {
		this.receiptUrl = receiptUrl;
	}

	public String getAllInquiryNo() {
		return allInquiryNo;
	}

	public void setAllInquiryNo(String allInquiryNo) {
		this.allInquiryNo = allInquiryNo;
	}

	public String getAllSupplierName() {
		return allSupplierName;
	}

	public void setAllSupplierName(String allSupplierName) {
		this.allSupplierName = allSupplierName;
	}

	public String getAllMaterialsClass() {
		return allMaterialsClass;
	}

	public void setAllMaterialsClass(String allMaterialsClass) {
		this.allMaterialsClass = allMaterialsClass;
	}
	
	@Override
    public String toString() {
        // Built by string concatenation, so unset fields print as null, postDate prints through
        // Date.toString in the default time zone, and a BigDecimal with a negative scale prints in
        // exponent form, for example 1E+3.
        return "BusiQueryDetailListSupplierPayRecAmtConfirmRspBO [payOrgName=" + payOrgName
        		+ ", transferAcct=" + transferAcct
        		+ ", transferAcctName=" + transferAcctName
        		+ ", transferBankName=" + transferBankName
        		+ ", tranAmt=" + tranAmt
        		+ ", recOrgName=" + recOrgName
        		+ ", recSubAcct=" + recSubAcct
        		+ ", recTypeDescr=" + recTypeDescr
        		+ ", sourceName=" + sourceName
        		+ ", statusDescr=" + statusDescr
        		+ ", postDate=" + postDate
        		+ ", writeoffAmt=" + writeoffAmt
        		+ ", toReceiveAmt=" + toReceiveAmt
        		+ ", recAcct=" + recAcct
        		+ ", writeoffAmtThisTime=" + writeoffAmtThisTime
        		+ ", receipt=" + receipt
        		+ ", receiptUrl=" + receiptUrl
        		+ ", allInquiryNo=" + allInquiryNo
        		+ ", allSupplierName=" + allSupplierName
        		+ ", allMaterialsClass=" + allMaterialsClass+ "]";
	}
}
