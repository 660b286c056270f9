/*
 * Declares one method, adjustSubAccount, taking a BusiSubAccountAdjustReqBO and returning a
 * BusiSubAccountAdjustRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountAdjustRspBO;

public interface BusiSubAccountAdjustService {

    BusiSubAccountAdjustRspBO adjustSubAccount(BusiSubAccountAdjustReqBO busiSubAccountAdjustReqBO);
}
