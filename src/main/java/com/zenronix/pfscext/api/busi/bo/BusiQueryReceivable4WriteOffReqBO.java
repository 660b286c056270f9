/*
 * Holds the filters for a paged receivable lookup used for write-off: a numeric purchase number
 * and purchase project id, a sale order code, and source and status codes, with paging inherited
 * from the request base. The fields are plain and unchecked, so any of them may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class BusiQueryReceivable4WriteOffReqBO extends PfscExtReqPageBaseBO {
	
    private static final long serialVersionUID = -8995958469279794993L;

	/** 销售订单号、采购订单号 */
	private Long purchaseNo;
	
	/** 采购订单号 */
	private Long purchaseProjectId;

	/** 销售订单编号 */
	private String saleOrderCode;

	/**
	 * 来源
     * 通过BusiQueryOapReceivableReqBO#source转换得到
	 */
	private String source;

	/**
	 * 掌上运营冲销状态
     * 通过BusiQueryOapReceivableReqBO#recvStatus转换得到
	 */
	private String recvStatus;
	
	/**
	 * purchaseNo is a Long, so an order number that contains non-digit characters cannot be
	 * carried here.
	 */
	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getSaleOrderCode() {
		return saleOrderCode;
	}

	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getRecvStatus() {
		return recvStatus;
	}

	public void setRecvStatus(String recvStatus) {
		this.recvStatus = recvStatus;
	}

	/**
	 * Prints all five filters; the inherited paging fields are not part of this text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BusiQueryReceivable4WriteOffReqBO [purchaseNo=");
		builder.append(purchaseNo);
		builder.append(", purchaseProjectId=");
		builder.append(purchaseProjectId);
		builder.append(", saleOrderCode=");
		builder.append(saleOrderCode);
		builder.append(", source=");
		builder.append(source);
		builder.append(", recvStatus=");
		builder.append(recvStatus);
		builder.append("]");
		return builder.toString();
	}
}
