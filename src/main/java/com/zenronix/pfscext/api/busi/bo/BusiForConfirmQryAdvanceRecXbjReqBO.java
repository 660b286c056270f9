/*
 * Paged query request for claimed receipts filtered by transfer account name, a minimum receipt
 * amount, an inclusive effective-date range and a list of product inspection ids.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class BusiForConfirmQryAdvanceRecXbjReqBO extends PfscExtReqPageBaseBO {
	
	private static final long serialVersionUID = -148575869599L;

	// 转出户名称
	private String transferAcctName;
	//tranAmtBigDecimal 回单金额大于等于
	private BigDecimal tranAmt;
	//start 回单日期大于等于
	private Date postDateBegin;
	//end 回单日期小于等于
	private Date postDateEnd;
	//商品质检单id列表
	private List<Long> inspectionIdList;
	
	public String getTransferAcctName() {
		return transferAcctName;
	}
	public void setTransferAcctName(String transferAcctName) {
		this.transferAcctName = transferAcctName;
	}
	/**
	 * tranAmt is a lower bound, so a receipt of exactly this amount falls inside the filter.
	 */
	public BigDecimal getTranAmt() {
		return tranAmt;
	}
	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}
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
	/**
	 * Ids are Long values of product inspection records; a null or empty list is accepted by the
	 * setter without checks.
	 */
	public List<Long> getInspectionIdList() {
		return inspectionIdList;
	}
	public void setInspectionIdList(List<Long> inspectionIdList) {
		this.inspectionIdList = inspectionIdList;
	}
	@Override
	public String toString() {
		// Built with StringBuilder and, unlike the sibling request, without the inherited paging
		// text; there is an extra space after postDateBegin=.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiForConfirmQryAdvanceRecXbjReqBO[");
		builder.append("transferAcctName=").append(transferAcctName);
		builder.append(", tranAmt=").append(tranAmt);
		builder.append(", postDateBegin= ").append(postDateBegin);
		builder.append(", postDateEnd=").append(postDateEnd);
		builder.append(", inspectionIdList=").append(inspectionIdList);
		builder.append("]");
		return builder.toString();
	}
	
	
}
