/*
 * Declares one update operation that takes a BusiUpdateMailDescBillApplyInfoReqBO and returns the
 * shared PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 账单回寄
 */
public interface BusiUpdateMailDescBillApplyInfoService {

    PfscExtRspBaseBO update(BusiUpdateMailDescBillApplyInfoReqBO busiUpdateMailDescBillApplyInfoReqBO);

}
