/*
 * Paged response whose rows are BusiInquiryPayOrderRelateDetailInfoRspBO; it adds no fields, and
 * its toString just wraps the base class text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiInquiryPayOrderRelateAllInfoRspBO extends PfscExtRspPageBaseBO<BusiInquiryPayOrderRelateDetailInfoRspBO> {

	private static final long serialVersionUID = -6047324968996952426L;

	@Override
	public String toString() {
		return "BusiInquiryPayOrderRelateAllInfoRspBO[" + super.toString() + "]";
	}

}
