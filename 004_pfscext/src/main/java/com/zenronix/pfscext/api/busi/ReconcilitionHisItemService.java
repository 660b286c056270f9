/*
 * Service contract with a single list query that maps a ReconcilitionHisListRepBO request to a
 * ReconcilitionHisListRspBO response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

public interface ReconcilitionHisItemService {
    /**
     * 对账历史列表信息查询接口(通过账套id进行获取)，支持分页查询
     *
     * @param reqBO
     * @return
     */
    ReconcilitionHisListRspBO queryReconcilitionHisList(ReconcilitionHisListRepBO reqBO);

}
