/*
 * Declares one remote list query for pay orders, taking a request object and returning a generic
 * response wrapper.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryPayOrderInfoListService {
    /**
     * The wrapper is parameterised by QueryPayOrderInfoRspBO, so each returned row has that type
     * and not the request type.
     */
    PfscExtRspPageBaseBO<QueryPayOrderInfoRspBO> queryPayOrderInfoList(QueryPayOrderInfoReqBO queryPayOrderInfoReqBO);
}
