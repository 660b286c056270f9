/*
 * Paged response for the outstock bill summary query: the inherited page base carries the
 * BusiQueryOutstockTotalShowRspBO rows, and toString only puts a class-name prefix before the
 * parent's text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 
 *  业务实现层 - 出库票据汇总表返回接口
 *  
 */
public class BusiQueryOutstockTotalRspBO extends PfscExtRspPageBaseBO<BusiQueryOutstockTotalShowRspBO> {

	private static final long serialVersionUID = 1283790190870459510L;

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("BusiQueryOutstockTotalRspBO{} ");
		builder.append(super.toString());
		
		return builder.toString();
	}

}
