/*
 * Request wrapping one BusiProcessInvoiceInOutVO for invoice checking; the response class wraps
 * the same VO type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 核票
 * 
 *
 */
public class BusiProcessInvoiceInOutReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;
	
	private BusiProcessInvoiceInOutVO data;
	
	
	public BusiProcessInvoiceInOutVO getData() {
		return data;
	}

	public void setData(BusiProcessInvoiceInOutVO data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Appends the base class text inside the brackets, after the data.
		return "BusiProcessInvoiceInOutReqBO [data=" + data + ", toString()=" + super.toString() + "]";
	}

	
}
