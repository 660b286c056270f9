/*
 * Paged response for the outstock query that adds no fields of its own; T is passed straight to
 * the paged base, so the caller picks the row type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 *查询出库单和出库对应的订单信息接口
 */
public class BusiQueryOutstockInfoRspBO<T> extends PfscExtRspPageBaseBO<T>{

	private static final long serialVersionUID = -6442892726804895766L;

	@Override
	public String toString() {
		// The class label is followed by the inherited text.
		return "BusiQueryOutstockInfoRspBO{} " + super.toString();
	}
	
}
