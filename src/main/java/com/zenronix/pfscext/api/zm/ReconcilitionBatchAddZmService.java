/*
 * Declares a one-method service contract that turns a batch-add request object into a response
 * object.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;

/**
 * 对账单-销售单Excel导入业务接口
 */
public interface ReconcilitionBatchAddZmService {

    /**
     * The interface sets no rules for null or empty requests, so these depend on each
     * implementation.
     */
    ReconcilitionBatchAddRspBO addReconcilitionBatch(ReconcilitionBatchAddReqBO reconcilitionBatchAddReqBO);

}
