/*
 * Declares one query contract, exposed over HSF at version 1.0.0 in group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对账管理--历史数据查询--对账单
 * <br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ReconcilitionHisItemService {
    /**
     * Takes one list request and returns one list response, with no paging wrapper type at this
     * level.
     */
    ReconcilitionHisListRspBO queryReconcilitionHisList(ReconcilitionHisListRepBO reqBO);
}
