/*
 * Request bean carrying a list of pay order numbers on top of the shared request fields of
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiSumUpSaleOrderInfoXbjReqBO extends PfscExtReqBaseBO{
	private static final long serialVersionUID = 6038929839911990763L;
	
	private List<String> payOrderNos;

	/**
	 * Static accessor that only exposes the serialVersionUID constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public List<String> getPayOrderNos() {
		return payOrderNos;
	}

	public void setPayOrderNos(List<String> payOrderNos) {
		this.payOrderNos = payOrderNos;
	}

	@Override
	public String toString() {
		// This does not call super.toString(), so inherited request fields do not appear in the
		// output.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiSumUpSaleOrderInfoXbjReqBO [payOrderNos=");
		builder.append(payOrderNos);
		builder.append("]");
		return builder.toString();
	}
	

}
