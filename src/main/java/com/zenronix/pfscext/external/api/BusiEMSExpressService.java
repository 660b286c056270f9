package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiEmsTraceBO;

/**
 * 外围助手EMS物流配送服务接口
 *
 */
public interface BusiEMSExpressService {

	/**
	 * 获取物流信息
	 *
	 * @param mailNo
	 * @return
	 */
	BusiEmsTraceBO receiveTrace(String mailNo);
}
