/*
 * Declares one list method, queryListPage, mapping a BusiQueryOutstockTotalDetailReqBO to a
 * BusiQueryOutstockTotalDetailRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailRspBO;

public interface BusiQueryOutstockTotalDetailService {

	BusiQueryOutstockTotalDetailRspBO queryListPage(BusiQueryOutstockTotalDetailReqBO reqBO);
}
