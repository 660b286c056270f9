/*
 * Declares one list method whose request type is BusiSubAcctTransLogReqBO and whose response type
 * is BusiSubAcctTranLogListRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;

/**
 * desc       查询子账户交易流水列表
 **/
public interface BusiSubAcctTransLogListService {

	BusiSubAcctTranLogListRspBO list(BusiSubAcctTransLogReqBO busiSubAcctTransLogReqBO);
	
}
