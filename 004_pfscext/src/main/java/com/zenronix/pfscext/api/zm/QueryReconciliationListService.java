/*
 * Declares one reconciliation list query that returns its own response object rather than the
 * shared paged wrapper.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListRspBO;

public interface QueryReconciliationListService {


    QueryRqeconciliationListRspBO queryRqeconciliationList(QueryRqeconciliationListReqBO queryRqeconciliationListReqBO);
}
