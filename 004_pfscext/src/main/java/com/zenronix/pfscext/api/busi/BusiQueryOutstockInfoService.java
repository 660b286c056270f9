/*
 * Declares one query that takes BusiQueryOutstockInfoReqBO and returns a response parameterized
 * with OutstockInfoVO; the 4Purchaser variant shares this signature.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;

public interface BusiQueryOutstockInfoService {
	
	BusiQueryOutstockInfoRspBO<OutstockInfoVO> queryOutstockInfo(BusiQueryOutstockInfoReqBO outstockInfoReqBO);
}
