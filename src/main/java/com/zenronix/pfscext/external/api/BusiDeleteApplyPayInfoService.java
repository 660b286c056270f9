/*
 * Declares deletion of payment information, which reuses the query request type as input and the
 * submit response type as output.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitRspBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;

public interface BusiDeleteApplyPayInfoService {
	/**
	 * 删除支付信息
	 *
	 * @param queryApplyPayInfoReqBo
	 * @return
	 */
	BusiApplyPayInfoSubmitRspBo deleteApplyPayInfo(BusiQueryApplyPayInfoReqBo queryApplyPayInfoReqBo);
}
