/*
 * Response wrapping one BusiProcessInvoiceInOutVO, the same type the request carries. The data may
 * be null, and toString adds the base class text after it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 核票
 * 
 *
 */
public class BusiProcessInvoiceInOutRspBO extends PfscExtRspBaseBO {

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
		return "BusiProcessInvoiceInOutRspBO [data=" + data + ", toString()=" + super.toString() + "]";
	}
	
	
}
