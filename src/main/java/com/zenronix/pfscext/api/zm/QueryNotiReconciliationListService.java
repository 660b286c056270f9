/*
 * Declares a remote query for the list of reconciliation notices. It takes list criteria and
 * returns one page of notice records, wrapped in the shared paged response type.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QueryNotiReconciliationListService {
    /**
     * 对账通知单列表查询接口
     * @param reqBO
     * @return
     */
    PfscExtRspPageBaseBO<QueryNotiRqeconciliationListRspBO> queryNotiRqeconciliationList(QueryNotiRqeconciliationListReqBO reqBO);
}
