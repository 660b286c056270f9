/*
 * Result of an electronic invoice application; it adds no fields and prints the base response's
 * text plus an empty marker.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 申请电子发票-出参BO
 */
public class BusiApplyElectronicInvoiceRspBO extends PfscExtRspBaseBO {
	
	private static final long serialVersionUID = 3481375244355307308L;

	@Override
	public String toString() {
		return super.toString() + "BusiApplyElectronicInvoiceRspBO{} ";
	}
}
