/*
 * Declares one list method, queryListPage, from BusiQueryOutstockTotalReqBO to its response;
 * FscExportOutstockOrderService accepts the same request type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;

public interface BusiQueryOutstockTotalService {

	BusiQueryOutstockTotalRspBO queryListPage(BusiQueryOutstockTotalReqBO reqBO);
	
}
