/*
 * Result of a mailing application; it adds no fields and prints the base response's text plus an
 * empty marker.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 申请邮寄-出参BO
 */
public class BusiApplyMailForInvoiceRspBO extends PfscExtRspBaseBO {
	
	private static final long serialVersionUID = -7930216716083513299L;

	@Override
	public String toString() {
		return super.toString() + "BusiApplyMailForInvoiceRspBO{} ";
	}

}
