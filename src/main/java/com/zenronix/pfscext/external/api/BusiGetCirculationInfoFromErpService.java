/*
 * Declares one call that asks the ERP for a bill's circulation trail by bill key. The reply
 * carries the trail as a JSON array string.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpRspBO;

/**
 * 从ERP获取单据流转信息服务
 */
public interface BusiGetCirculationInfoFromErpService {

    BusiGetCirculationInfoFromErpRspBO getCirculationInfoFromErp(BusiGetCirculationInfoFromErpReqBO busiGetCirculationInfoFromErpReqBO);
}
