/*
 * Response for the supplier payment detail query or export. The paged base is typed to carry
 * BusiQueryDetailListSupplierPayRecAmtConfirmRspBO rows, and head holds one header record for the
 * whole result.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 供应商付款明细查询/导出<br>
 */
public class BusiQueryDetailSupplierPayRecAmtConfirmRspBO extends PfscExtRspPageBaseBO<BusiQueryDetailListSupplierPayRecAmtConfirmRspBO>{
	
	private static final long serialVersionUID = -6442389625109536455L;
	
	//供应商付款信息
	private BusiQueryDetailHeadSupplierPayRecAmtConfirmRspBO head;

	public BusiQueryDetailHeadSupplierPayRecAmtConfirmRspBO getHead() {
		return head;
	}

	public void setHead(BusiQueryDetailHeadSupplierPayRecAmtConfirmRspBO head) {
		this.head = head;
	}

	@Override
	public String toString() {
		// The text contains only head; super.toString() is not called, so no inherited data
		// appears here.
		return "BusiQueryDetailSupplierPayRecAmtConfirmRspBO [head=" + head + "]";
	}
}
