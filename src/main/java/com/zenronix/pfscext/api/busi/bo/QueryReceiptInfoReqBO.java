/*
 * Request for a paged list of documents in invoice entry, filtered by a single document number in
 * entryNo on top of the inherited paging fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * @description 发票登记——发票录入-单据列表查询接口-请求BO
 *
 */
public class QueryReceiptInfoReqBO extends PfscExtReqPageBaseBO {
	private static final long serialVersionUID = 6456417121700790731L;
	// 单据编号
	private String entryNo = null;

	public String getEntryNo() {
		return entryNo;
	}

	public void setEntryNo(String entryNo) {
		this.entryNo = entryNo;
	}
	
	@Override
	public String toString() {
		return "QueryReceiptInfoReqBO [entryNo=" + entryNo + "]";
	}
}
