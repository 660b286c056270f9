/*
 * Declares an update call that takes a BusiCancelBillApplyInfoXbjReqBO and returns
 * PfscExtRspBaseBO, with no HSF annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface BusiCancelBillApplyInfoXbjService {


    PfscExtRspBaseBO update(BusiCancelBillApplyInfoXbjReqBO busiCancelBillApplyInfoReqBO);

}
