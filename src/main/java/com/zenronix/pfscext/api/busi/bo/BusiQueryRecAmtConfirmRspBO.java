/*
 * Paged response for the receivable note confirmation query; the inherited page base carries
 * BusiQueryRecAmtConfirmDetailRspBO rows, and toString wraps the parent's text in brackets after
 * the class name.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 应收票据确认查询返回信息
 *
 */
public class BusiQueryRecAmtConfirmRspBO extends PfscExtRspPageBaseBO<BusiQueryRecAmtConfirmDetailRspBO> {
	private static final long serialVersionUID = 5958967032343518749L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BusiQueryRecAmtConfirmRspBO [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
