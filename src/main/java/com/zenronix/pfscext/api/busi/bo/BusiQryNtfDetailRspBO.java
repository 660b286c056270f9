/*
 * Response for the invoice-application detail query whose payload is the paged list of
 * InvoiceDetailWithItemListVO rows held by the base class. It adds no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceDetailWithItemListVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQryNtfDetailRspBO extends PfscExtRspPageBaseBO<InvoiceDetailWithItemListVO> {

	private static final long serialVersionUID = -5099476177612339220L;

	@Override
	public String toString() {
		return new StringBuilder().append(super.toString()).append("BusiQryNtfDetailRspBO{} ").toString();
	}

}
