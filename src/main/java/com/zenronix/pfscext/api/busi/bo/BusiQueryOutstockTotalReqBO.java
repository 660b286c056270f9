/*
 * Holds the filter criteria for a paged query of outstock bill summaries: an exact source and bill
 * number, an outstock date range, partial-match text for sale order code and name, and a user id,
 * with page settings inherited from the request base. It is a plain bean filled by setters or by
 * Jackson and read back through getters. Nothing here validates the values, so any field may be
 * null and the begin date is never checked against the end date.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 
 *  业务实现层 - 出库票据汇总表
 *  
 */
public class BusiQueryOutstockTotalReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = -3542062468908059164L;
	
	/** 来源 */
	private String source;
	
	/** 票据编号 */
	private String totalNo;
	
	/** 开始出库时间 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date outstockBeginDate;
	
	/** 结束出库时间 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date outstockEndDate;

	/** 模糊销售订单编号 */
	private String saleOrderCodeLike;
	
	/** 模糊销售订单名称 */
	private String saleOrderNameLike;
	
	/** 采购ユーザ（最初） */
	private Long userIdNew;

	public Long getUserIdNew() {
		return userIdNew;
	}

	public void setUserIdNew(Long userIdNew) {
		this.userIdNew = userIdNew;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTotalNo() {
		return totalNo;
	}

	public void setTotalNo(String totalNo) {
		this.totalNo = totalNo;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing it afterwards also changes
	 * this request.
	 */
	public Date getOutstockBeginDate() {
		return outstockBeginDate;
	}

	public void setOutstockBeginDate(Date outstockBeginDate) {
		this.outstockBeginDate = outstockBeginDate;
	}

	public Date getOutstockEndDate() {
		return outstockEndDate;
	}

	public void setOutstockEndDate(Date outstockEndDate) {
		this.outstockEndDate = outstockEndDate;
	}

	public String getSaleOrderCodeLike() {
		return saleOrderCodeLike;
	}

	public void setSaleOrderCodeLike(String saleOrderCodeLike) {
		this.saleOrderCodeLike = saleOrderCodeLike;
	}

	public String getSaleOrderNameLike() {
		return saleOrderNameLike;
	}

	public void setSaleOrderNameLike(String saleOrderNameLike) {
		this.saleOrderNameLike = saleOrderNameLike;
	}

	/**
	 * Builds a one-line text for logs; StringBuilder.append prints a null field as the word null
	 * instead of failing.
	 */
	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("BusiQueryOutstockTotalReqBO [source=");
		builder.append(source);
		builder.append(", totalNo=");
		builder.append(totalNo);
		builder.append(", outstockBeginDate=");
		builder.append(outstockBeginDate);
		builder.append(", outstockEndDate=");
		builder.append(outstockEndDate);
		builder.append(", saleOrderCodeLike=");
		builder.append(saleOrderCodeLike);
		builder.append(", saleOrderNameLike=");
		builder.append(saleOrderNameLike);
		builder.append("]");
		
		return builder.toString();
	}

}
