/*
 * Carries a paging request plus filter values for a list of receipt amount confirmations, through
 * plain hand-written getters and setters that do no checks. The list setters keep the caller's
 * list object itself, so later changes to that list show up here.
 */
package com.zenronix.pfscext.dao.vo;

import java.util.Date;
import java.util.List;

public class RecAmtConfirmPagination extends Pagination2{
	
	
	private Long orgId; //供应商是oaID
	/**
	 * Together with createDateEnd this bounds the application date; nothing here requires both
	 * ends to be set, so either may stay null.
	 */
	private Date createDateStart; //申请日期开始时间
	private Date createDateEnd;	//申请日期结束时间
	private String status; //申请状态
	private String billNo; //单据编号
	private String payOrgName; //付款单位
	private List<Long> docNums;  //单据编码 集合 field
	private List<String> receiptStatusNotIn;  //收票状态 集合 field
	
	
	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public Date getCreateDateStart() {
		return createDateStart;
	}
	public void setCreateDateStart(Date createDateStart) {
		this.createDateStart = createDateStart;
	}
	public Date getCreateDateEnd() {
		return createDateEnd;
	}
	public void setCreateDateEnd(Date createDateEnd) {
		this.createDateEnd = createDateEnd;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public String getPayOrgName() {
		return payOrgName;
	}
	public void setPayOrgName(String payOrgName) {
		this.payOrgName = payOrgName;
	}
	public List<Long> getDocNums() {
		return docNums;
	}
	public void setDocNums(List<Long> docNums) {
		this.docNums = docNums;
	}
	public List<String> getReceiptStatusNotIn() {
		return receiptStatusNotIn;
	}
	public void setReceiptStatusNotIn(List<String> receiptStatusNotIn) {
		this.receiptStatusNotIn = receiptStatusNotIn;
	}
	@Override
	public String toString() {
		// Prints only the fields declared in this class; anything inherited from Pagination2 is
		// left out because super.toString() is not called.
		return "RecAmtConfirmPagination [orgId=" + orgId + ", createDateStart=" + createDateStart + ", createDateEnd="
				+ createDateEnd + ", status=" + status + ", billNo=" + billNo + ", payOrgName=" + payOrgName
				+ ", docNums=" + docNums + ", receiptStatusNotIn=" + receiptStatusNotIn + "]";
	}
	
	
	
	

}
