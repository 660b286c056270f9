/*
 * Requests mailing for imported invoices, given as a list of rows on top of the shared request
 * base type; the list is held by reference and unchecked.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 申请邮寄导入发票-入参BO
 */

public class BusiApplyMailImportInvoiceReqBO extends PfscExtReqBaseBO {
	private static final long serialVersionUID = -4683113074662187044L;
	
	private List<BusiApplyMailImportInvoiceRowReqBO> rows;

	public List<BusiApplyMailImportInvoiceRowReqBO> getRows() {
		return rows;
	}

	public void setRows(List<BusiApplyMailImportInvoiceRowReqBO> rows) {
		this.rows = rows;
	}
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("BusiApplyMailImportInvoiceReqBO{");
		sb.append("rows=").append(rows);
		sb.append('}');
		// Base text comes first, then the rows, each rendered by its own toString.
		return super.toString() + sb.toString();
	}

}
