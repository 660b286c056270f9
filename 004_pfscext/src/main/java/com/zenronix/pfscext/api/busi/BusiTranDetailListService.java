/*
 * Declares one method, listTranDetail, from BusiTranDetailReqBO to BusiTranDetailListRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiTranDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailReqBO;

public interface BusiTranDetailListService {
	
	BusiTranDetailListRspBO listTranDetail(BusiTranDetailReqBO busiTranDetailReqBO);
}
