/*
 * Declares one operation that takes a batch-approval request object and returns its combined
 * response, with no other members.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombRspBO;

/**
 * 批量审批处理组合服务
 */
public interface FscWfFinishTaskBatchCombService {
    FscWfFinishTaskBatchCombRspBO dealFinishTaskBatch(FscWfFinishTaskBatchCombReqBO fscWfFinishTaskBatchCombReqBO);
}
