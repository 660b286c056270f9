/*
 * Contract with one update method taking a BusiUpdateMailDescBillApplyInfoReqBO and returning the
 * shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface UpdateMailDescBillApplyInfoService {

	    PfscExtRspBaseBO update(BusiUpdateMailDescBillApplyInfoReqBO reqBo);
}
