package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;

/**
 * 发起应收
 *
 */
public interface ReconcilitionBatchAddService {

    /**
     * 发起应收
     *
     * @return 返回类型
     */
    ReconcilitionBatchAddRspBO addReconcilitionBatch(ReconcilitionBatchAddReqBO reqBO);
}
