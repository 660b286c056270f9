/*
 * Query request for transaction detail records, extending PfscExtReqPageBaseBO so that base
 * class's fields travel alongside these. Each filter field stays null unless set, and the bean
 * applies no defaults or checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

public class BusiTranDetailReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 1L;
	
	//交易流水
    private Long txnNo;
	//付款方账号
    private String payAcctNo;
	//收款方账号
    private String recvAcctNo;
	//交易金额
    private BigDecimal tranAmt;
	//交易金额最大值
    private BigDecimal maxTranAmt;
	//交易日期
    private Date tranDate;
	//交易日期--结束日期
    private Date endTranDate;
	//业务类型
    private String businessType;
	//摘要
    private String remark;

	public Long getTxnNo() {
		return txnNo;
	}
	/**
	 * The parameter is named txnno but writes txnNo; no other field is touched.
	 */
	public void setTxnNo(Long txnno) {
		this.txnNo = txnno;
	}
	public String getPayAcctNo() {
		return payAcctNo;
	}
	public void setPayAcctNo(String payAcctNo) {
		this.payAcctNo = payAcctNo;
	}
	public String getRecvAcctNo() {
		return recvAcctNo;
	}
	public void setRecvAcctNo(String recvAcctNo) {
		this.recvAcctNo = recvAcctNo;
	}
	public BigDecimal getTranAmt() {
		return tranAmt;
	}
	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}
	public Date getTranDate() {
		return tranDate;
	}
	public void setTranDate(Date tranDate) {
		this.tranDate = tranDate;
	}
	/**
	 * endTranDate is not compared with tranDate. Both setters keep the caller's mutable Date
	 * object rather than a copy.
	 */
	public Date getEndTranDate() {
		return endTranDate;
	}
	public void setEndTranDate(Date endTranDate) {
		this.endTranDate = endTranDate;
	}

	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	/**
	 * maxTranAmt is stored independently of tranAmt, and nothing here checks that it is not the
	 * smaller one. With tranAmt 500 and maxTranAmt 100, both values are kept as given.
	 */
	public BigDecimal getMaxTranAmt() {
		return maxTranAmt;
	}
	public void setMaxTranAmt(BigDecimal maxTranAmt) {
		this.maxTranAmt = maxTranAmt;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	@Override
	public String toString() {
		// Includes all nine fields of this class, plus the base class's text under the label
		// "toString()=".
		return "BusiTranDetailReqBO [txnNo=" + txnNo + ", payAcctNo=" + payAcctNo + ", recvAcctNo=" + recvAcctNo
				+ ", tranAmt=" + tranAmt + ", maxTranAmt=" + maxTranAmt + ", tranDate=" + tranDate + ", endTranDate="
				+ endTranDate + ", businessType=" + businessType + ", remark=" + remark + ", toString()="
				+ super.toString() + "]";
	}
	
}
