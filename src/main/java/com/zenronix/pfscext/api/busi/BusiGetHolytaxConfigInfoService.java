/*
 * Configuration lookup contract in which one query method maps a Holytax config request object to
 * its config response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetHolytaxConfigInfoRspBO;

/**
 * @Description 获取赋码平台配置信息_流程业务Service
 */
public interface BusiGetHolytaxConfigInfoService {

    BusiGetHolytaxConfigInfoRspBO query(BusiGetHolytaxConfigInfoReqBO busiGetHolytaxConfigInfoReqBO);
}
