/*
 * Paged request for the outstock query that adds one outstock number to the inherited paging
 * fields; the number is stored as given, without trimming or checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 *查询出库单和出库对应的订单信息接口
 */
public class BusiQueryOutstockDetaiReqBO extends PfscExtReqPageBaseBO{
	private static final long serialVersionUID = -1779926756438797178L;
	/**
	 * 出库单号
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
		// Only the outstock number appears in this text.
		return "BusiQueryOutstockDetaiReqBO [outstockNo=" + outstockNo + "]";
	}
	
}
