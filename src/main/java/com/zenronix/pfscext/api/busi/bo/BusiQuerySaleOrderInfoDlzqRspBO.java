/*
 * Paged response whose rows are typed as BusiQuerySaleOrderInfoOrderDlzqRspBO, adding no fields;
 * toString wraps the parent's text in this class's name.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQuerySaleOrderInfoDlzqRspBO extends PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderDlzqRspBO> {


	private static final long serialVersionUID = -5210813415262224619L;

	@Override
	public String toString() {
		return "BusiQuerySaleOrderInfoDlzqRspBO [." + super.toString() + "]";
	}
}
