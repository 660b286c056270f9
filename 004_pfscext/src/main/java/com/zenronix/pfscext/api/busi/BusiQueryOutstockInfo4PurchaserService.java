/*
 * Declares one query with the same signature as BusiQueryOutstockInfoService: a
 * BusiQueryOutstockInfoReqBO goes in, and a response typed over OutstockInfoVO comes out.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;

/**
 * 出库单查询
 *
 */
public interface BusiQueryOutstockInfo4PurchaserService {

	BusiQueryOutstockInfoRspBO<OutstockInfoVO> queryOutstockInfo(BusiQueryOutstockInfoReqBO outstockInfoReqBO);
}
