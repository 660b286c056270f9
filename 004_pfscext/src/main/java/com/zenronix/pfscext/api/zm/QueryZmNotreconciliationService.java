/*
 * Uses the same method name, request type and response type as QueryZmPayPurchaseOrderInfoService,
 * so their signatures match exactly.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

public interface QueryZmNotreconciliationService {


    QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoBO);
}
