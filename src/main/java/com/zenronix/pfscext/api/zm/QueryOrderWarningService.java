/*
 * Declares one remote query that takes order warning list criteria and returns the order warning
 * list response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryOrderWarningListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryOrderWarningListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QueryOrderWarningService {

    /**
     * Returns a plain response object rather than the shared paged wrapper.
     */
    QueryOrderWarningListRspBO queryOrderWarningList(QueryOrderWarningListReqBO reqBO);
}
