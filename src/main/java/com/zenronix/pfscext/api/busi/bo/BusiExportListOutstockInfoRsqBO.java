/*
 * Carries an outstock number as a request, on top of whatever PfscExtReqBaseBO holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiExportListOutstockInfoRsqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -3175920742329193028L;

	/**
	 * The only field this class adds. It is not validated, so a null or empty value reaches
	 * whatever uses the request.
	 */
	private String outstockNo;

	public String getOutstockNo() {
		return outstockNo;
	}

	public void setOutstockNo(String outstockNo) {
		this.outstockNo = outstockNo;
	}

	@Override
	public String toString() {
		// Prints only outstockNo. Base-class state is not included.
		return "BusiExportListOutstockInfoReqBO [outstockNo=" + outstockNo + "]";
	}

}
