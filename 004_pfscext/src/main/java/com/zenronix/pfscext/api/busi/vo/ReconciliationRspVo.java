/*
 * Pins the paged response base type to ReconciliationHisVo rows and appends a marker to the
 * inherited toString text.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class ReconciliationRspVo extends PfscExtRspPageBaseBO<ReconciliationHisVo> {
	private static final long serialVersionUID = 3808183468003877732L;

	@Override
	public String toString() {
		return super.toString() + "ReconciliationRspVo{} ";
	}
}
