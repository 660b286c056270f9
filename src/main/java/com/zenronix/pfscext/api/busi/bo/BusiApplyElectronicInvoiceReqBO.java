/*
 * Requests electronic invoices for a list of application numbers, carried on top of the shared
 * request base type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 申请电子发票-入参BO
 */
public class BusiApplyElectronicInvoiceReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -4088163393916234484L;
	
	private List<String> validApplyNos;

	/**
	 * Returns the held list itself, so edits through it change this request; it may be null or
	 * empty.
	 */
	public List<String> getValidApplyNos() {
		return validApplyNos;
	}

	public void setValidApplyNos(List<String> validApplyNos) {
		this.validApplyNos = validApplyNos;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BusiApplyElectronicInvoiceReqBO [validApplyNos=");
		builder.append(validApplyNos);
		builder.append("]");
		return builder.toString();
	}


}
