/*
 * Paged response whose rows are BusiQueryBillApplyInfoDetailRspBO; paging and row data come from
 * PfscExtRspPageBaseBO, and this class only relabels toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQueryBillApplyInfoRspBO extends PfscExtRspPageBaseBO<BusiQueryBillApplyInfoDetailRspBO>
		 {

	private static final long serialVersionUID = -4384535129049810205L;

	@Override
	public String toString() {
		return "BusiQueryBillApplyInfoRspBO[" + super.toString() + "]";
	}

}
