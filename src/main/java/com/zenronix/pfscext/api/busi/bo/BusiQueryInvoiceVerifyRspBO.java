/*
 * Response for the invoice check query: the non-paged base response plus rows, a list of
 * BusiQueryInvoiceVerifyDetailRspBO entries.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 功能描述：根据通知单号查询发票核对接口响应参数
 */
public class BusiQueryInvoiceVerifyRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -3697697638212950501L;
	
	private List<BusiQueryInvoiceVerifyDetailRspBO> rows;

	public List<BusiQueryInvoiceVerifyDetailRspBO> getRows() {
		return rows;
	}

	/**
	 * Stores the list reference as given, without copying or checking it for null.
	 */
	public void setRows(List<BusiQueryInvoiceVerifyDetailRspBO> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		// Each row prints through its own toString, so the output includes every row's amounts and
		// matching details.
		return "BusiQueryInvoiceVerifyRspBO [rows=" + rows + "]";
	}

}
