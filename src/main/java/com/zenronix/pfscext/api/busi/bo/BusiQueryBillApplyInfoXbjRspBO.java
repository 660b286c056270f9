/*
 * Paged response whose rows are BusiQueryBillApplyInfoDetailXbjRspBO; paging and row data come
 * from PfscExtRspPageBaseBO, and this class only relabels toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiQueryBillApplyInfoXbjRspBO extends PfscExtRspPageBaseBO<BusiQueryBillApplyInfoDetailXbjRspBO>
		 {

	private static final long serialVersionUID = -4384535129049810205L;

	@Override
	public String toString() {
		return "BusiQueryBillApplyInfoXbjRspBO[" + super.toString() + "]";
	}

}
