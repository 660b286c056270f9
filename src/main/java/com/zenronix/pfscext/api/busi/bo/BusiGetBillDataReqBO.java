/*
 * Request that carries a single Long company number for a bill data lookup, adding only that field
 * to PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiGetBillDataReqBO extends PfscExtReqBaseBO{

	private static final long serialVersionUID = 1886605252151912797L;
	
	/** 总账账户账号 */
	private Long company_no;

	public Long getCompany_no() {
		return company_no;
	}

	public void setCompany_no(Long company_no) {
		this.company_no = company_no;
	}

	@Override
	public String toString() {
		// Prints only company_no, without the inherited request fields.
		return "BusiGetBillDataReqBO [company_no=" + company_no +"]";
	}
	
}
