/*
 * Declares one operation that submits payment application information and returns the submit
 * response type, which the delete service also uses.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitReqBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitRspBo;

public interface BusiApplyPayInfoSubmitService {
	/**
	 * 支付信息提交
	 *
	 * @param applyPayInfoSubmitReqBo
	 * @return
	 */
	BusiApplyPayInfoSubmitRspBo applyPayInfoSubmit(BusiApplyPayInfoSubmitReqBo applyPayInfoSubmitReqBo);
}
