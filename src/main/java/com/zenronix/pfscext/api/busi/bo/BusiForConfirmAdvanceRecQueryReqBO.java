/*
 * Paged query request for claimed receipts used by the receivable-amount confirmation, carrying
 * filters on payment fee type, transfer account name, a minimum amount, an effective-date range,
 * bill numbers and match status.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 获取已认领回单列表(应收金额确认单使用)--服务请求bop
 */
public class BusiForConfirmAdvanceRecQueryReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = -5398969199527579611L;
	
	private String payFeeType;//转出款类性	
	/**
	 * Holds several fee types at once, alongside the single payFeeType; each is set independently
	 * and neither clears the other.
	 */
	private List<String> payFeeTypeList;//转出款类性列表
	private String transferAcctName;//转出户名称
	//金额  大于等于
	private BigDecimal tranAmt;
	//创建时间  大于等于
	private Date postDateBegin;
	//创建时间  小于等于
	private Date postDateEnd;
	private List<String> payOrderNoList;//单据列表
	/**
	 * 匹配状态
	 */
	private String paymentStatus;

	public String getPayFeeType() {
		return payFeeType;
	}

	public void setPayFeeType(String payFeeType) {
		this.payFeeType = payFeeType;
	}

	public List<String> getPayFeeTypeList() {
		return payFeeTypeList;
	}
	public void setPayFeeTypeList(List<String> payFeeTypeList) {
		this.payFeeTypeList = payFeeTypeList;
	}
	
	public String getTransferAcctName() {
		return transferAcctName;
	}
	public void setTransferAcctName(String transferAcctName) {
		this.transferAcctName = transferAcctName;
	}
	/**
	 * tranAmt is a lower bound (greater than or equal) and kept as BigDecimal, so a value such as
	 * 100.00 keeps its scale.
	 */
	public BigDecimal getTranAmt() {
		return tranAmt;
	}
	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}
	/**
	 * postDateBegin and postDateEnd form an inclusive range; either may be null, since no check or
	 * default is applied here.
	 */
	public Date getPostDateBegin() {
		return postDateBegin;
	}
	public void setPostDateBegin(Date postDateBegin) {
		this.postDateBegin = postDateBegin;
	}
	public Date getPostDateEnd() {
		return postDateEnd;
	}
	public void setPostDateEnd(Date postDateEnd) {
		this.postDateEnd = postDateEnd;
	}
	public List<String> getPayOrderNoList() {
		return payOrderNoList;
	}

	public void setPayOrderNoList(List<String> payOrderNoList) {
		this.payOrderNoList = payOrderNoList;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	@Override
	public String toString() {
		// payOrderNoList is not printed; the base request text is appended after a period.
		return "BusiForConfirmAdvanceRecQueryReqBO [payFeeType=" + payFeeType + ", payFeeTypeList=" + payFeeTypeList
				+ ", transferAcctName=" + transferAcctName + ", tranAmt=" + tranAmt + ", postDateBegin=" + postDateBegin
				+ ", paymentStatus=" + paymentStatus + ", postDateEnd=" + postDateEnd + "." + super.toString() + "]";
	}
}
