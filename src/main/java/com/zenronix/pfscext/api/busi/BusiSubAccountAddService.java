/*
 * Declares one operation that takes a BusiSubAccountInfoReqBO and returns a
 * BusiSubAccountInfoRspBO, with no service annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

/**
 * 新增子账户
 */
public interface BusiSubAccountAddService {

    BusiSubAccountInfoRspBO addSubAccount(BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);

}
