package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

/**
 * 合约PFSC对账及开票历史
 *
 */
public interface ReconcilitionHisZmService {
    /**
     * 对账历史
     * @param reconcilitionHisListRepBO 请求对象
     * @return 响应对象
     */
    public ReconcilitionHisListRspBO queryReconcilitionHisList(ReconcilitionHisListRepBO reconcilitionHisListRepBO);
}
