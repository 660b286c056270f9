/*
 * Declares one query method whose request and response types both come from the sale-order BO
 * package of the order extension module.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryRspBO;

/**
 * 订单逾期明细查询,外部服务接口
 */
public interface FscPebExtOrderOverdueDetailQueryExternalService {
    PebExtOrderOverdueDetailQueryRspBO queryOrderOverdueDetailList(PebExtOrderOverdueDetailQueryReqBO pebExtOrderOverdueDetailQueryReqBO);
}
