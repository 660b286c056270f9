/*
 * Declares one paged ERP query for price settlement summaries, narrowed by the filter fields of
 * its request object.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpRspBO;

/**
 * 从ERP获取价格结算汇总单服务
 */
public interface BusiGetPriceSettlementSummaryErpService {

    BusiGetPriceSettlementSummaryErpRspBO getPriceSettlementSummary(BusiGetPriceSettlementSummaryErpReqBO reqBO);
}
