/*
 * Paged response whose rows are BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO, inherited from
 * PfscExtRspPageBaseBO, plus a String isExistsInvoice flag.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQueryDetailBillApplyInfoInvoiceXbjRspBO
		extends PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO> {

	private static final long serialVersionUID = -7938079536470886400L;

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
		return "BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO[." + super.toString() + "]";
	}

}
