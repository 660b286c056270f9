/*
 * Declares one paged reconciliation query whose result rows arrive in the shared paged wrapper,
 * unlike QueryReconciliationListService, which returns a single response object instead of a page.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public interface QueryNotiReconciliationListService {


    /**
     * 查询对账信息
     * @param qryNotiRqeconciliationListReqBO
     * @return
     */

    PfscExtRspPageBaseBO<QueryNotiRqeconciliationListRspBO> queryNotiRqeconciliationList(QueryNotiRqeconciliationListReqBO qryNotiRqeconciliationListReqBO);
}
