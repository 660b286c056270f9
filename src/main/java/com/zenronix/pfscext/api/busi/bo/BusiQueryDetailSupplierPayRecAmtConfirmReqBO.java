/*
 * Request for the supplier payment detail query or export. Like the receipt-confirmation request,
 * it adds only a nullable receipt document id to the inherited paging fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * 供应商付款明细查询/导出<br>
 */

public class BusiQueryDetailSupplierPayRecAmtConfirmReqBO extends PfscExtReqPageBaseBO{
	
	private static final long serialVersionUID = 4085132839906739948L;

	//收款单id(对账单id)
    private Long docNum; 

	public Long getDocNum() {
		return docNum;
	}

	public void setDocNum(Long docNum) {
		this.docNum = docNum;
	}

	@Override
	public String toString() {
		// The inherited fields' text follows the id after a period.
		return "BusiQueryDetailSupplierPayRecAmtConfirmReqBO [docNum="
				+ docNum + "." + super.toString() + "]";
	}
	
}
