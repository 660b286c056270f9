/*
 * Carries an entry number as a request, in addition to the state of PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiExportListReceiptInfoRsqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -3175920742329193028L;

	/**
	 * The only field added here. No format or null check is made.
	 */
	private String entryNo;

	public String getEntryNo() {
		return entryNo;
	}

	public void setEntryNo(String entryNo) {
		this.entryNo = entryNo;
	}

	@Override
	public String toString() {
		// Prints entryNo alone, without calling super.toString().
		return "BusiExportListReceiptInfoReqBO [entryNo=" + entryNo + "]";
	}

}
