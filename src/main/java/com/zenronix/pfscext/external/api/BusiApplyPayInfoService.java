/*
 * Declares the single operation that creates a payment application from a request bean and returns
 * its response bean.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoRspBo;

public interface BusiApplyPayInfoService {
	/**
	 * 新增支付
	 *
	 * @param applyPayInfoReqBo
	 * @return
	 */
	BusiApplyPayInfoRspBo createApplyPayInfo(BusiApplyPayInfoReqBo applyPayInfoReqBo);
}
