/*
 * Request that carries a numeric document number for a receipt-amount confirmation export, on top
 * of PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiExportRecAmtConfirmReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -4628353246336078258L;
	
	/**
     * 单据编号
     */
    private Long docNum;

	public Long getDocNum() {
		return docNum;
	}

	public void setDocNum(Long docNum) {
		this.docNum = docNum;
	}

	@Override
	public String toString() {
		// Appends the PfscExtReqBaseBO text after a period, so base-class request fields appear in
		// the output next to docNum.
		return "BusiExportRecAmtConfirmReqBO[docNum=" + docNum + "." + super.toString() + "]";
	}

}
