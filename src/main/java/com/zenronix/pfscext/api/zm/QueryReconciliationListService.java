/*
 * Declares the remote query for the reconciliation statement list. Unlike the notice list service,
 * it returns its own response type instead of the shared paged wrapper.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QueryReconciliationListService {
    /**
     * 对账单列表查询
     * @param reqBO
     * @return
     */
    QueryRqeconciliationListRspBO queryRqeconciliationList(QueryRqeconciliationListReqBO reqBO);
}
