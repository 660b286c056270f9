/*
 * Declares one query method whose request and response types both come from the sale-order BO
 * package of the order extension module.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryRspBO;

/**
 * 逾期未还款信息查询,外部服务接口
 */
public interface FscPebExtOrderOverdueRecordQueryExternalService {
    PebExtOrderOverdueRecordQueryRspBO queryOrderOverdueRecordList(PebExtOrderOverdueRecordQueryReqBO pebExtOrderOverdueRecordQueryReqBO);
}
