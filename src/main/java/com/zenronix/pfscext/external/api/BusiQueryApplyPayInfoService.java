package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoRspBo;

/**
 * Queries payment information. Its request type is also the input of the delete service.
 */
public interface BusiQueryApplyPayInfoService {
	/**
	 * 支付信息查询
	 *
	 * @param queryApplyPayInfoReqBo
	 * @return
	 */
	BusiQueryApplyPayInfoRspBo queryApplyPayInfo(BusiQueryApplyPayInfoReqBo queryApplyPayInfoReqBo);
}
