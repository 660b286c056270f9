/*
 * Declares a remote query for reconciliation history. It takes the ReconcilitionHisListRepBO
 * request and returns the ReconcilitionHisListRspBO list response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface ReconcilitionHisZmService {
    /**
     * 对账记录查询
     * @param reqBO
     * @return
     */
    ReconcilitionHisListRspBO queryReconcilitionHisList(ReconcilitionHisListRepBO reqBO);
}
