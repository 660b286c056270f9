/*
 * Response for the receipt-confirmation detail query. The paged base is typed to carry
 * BusiQueryDetailListRecAmtConfirmRspBO rows, and the head field adds one header record alongside
 * them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 收款确认明细查询服务<br>
 */
public class BusiQueryDetailRecAmtConfirmRspBO extends PfscExtRspPageBaseBO<BusiQueryDetailListRecAmtConfirmRspBO>{
	
	private static final long serialVersionUID = -3359412960995985321L;
	
	//收款单信息
	private BusiQueryDetailHeadRecAmtConfirmRspBO head;

	public BusiQueryDetailHeadRecAmtConfirmRspBO getHead() {
		return head;
	}

	public void setHead(BusiQueryDetailHeadRecAmtConfirmRspBO head) {
		this.head = head;
	}

	@Override
	public String toString() {
		// Prints head through its own toString, so a null head shows as null, and then appends the
		// inherited text after a period.
		return "BusiQueryDetailRecAmtConfirmRspBO [head=" + head + "."
				+ super.toString() + "]";
	}

}
