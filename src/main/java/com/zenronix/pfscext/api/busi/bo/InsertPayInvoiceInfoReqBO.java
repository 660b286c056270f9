/*
 * Batch insert request that carries a list of PayInvoiceInfoBO entries beside the inherited base
 * request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class InsertPayInvoiceInfoReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 9106420360718886560L;
	
	private List<PayInvoiceInfoBO> listReqBO;

	public List<PayInvoiceInfoBO> getListReqBO() {
		return listReqBO;
	}

	public void setListReqBO(List<PayInvoiceInfoBO> listReqBO) {
		this.listReqBO = listReqBO;
	}

	@Override
	public String toString() {
		// Omits super.toString(), so inherited fields are absent from this text.
		return "InsertPayInvoiceInfoReqBO [listReqBO=" + listReqBO + "]";
	}
	
}
