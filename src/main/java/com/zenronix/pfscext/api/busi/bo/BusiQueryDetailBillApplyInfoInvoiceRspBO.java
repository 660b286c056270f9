/*
 * Paged response whose rows are BusiQueryDetailBillApplyInfoInvoiceInfoRspBO, inherited from
 * PfscExtRspPageBaseBO, plus a String isExistsInvoice flag.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQueryDetailBillApplyInfoInvoiceRspBO
		extends PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoRspBO> {

	private static final long serialVersionUID = 7188192707629193031L;

	/**
	 * Plain String; no allowed values are defined or checked in this class, and toString does not
	 * include it.
	 */
	private String isExistsInvoice;

	public String getIsExistsInvoice() {
		return isExistsInvoice;
	}

	public void setIsExistsInvoice(String isExistsInvoice) {
		this.isExistsInvoice = isExistsInvoice;
	}

	@Override
	public String toString() {
		return "BusiQueryDetailBillApplyInfoInvoiceRspBO[" + super.toString() + "]";
	}


}
