/*
 * Declares one method, dealWfEndWithoutSynchFinance, that takes an
 * FscWfEndDealSynchFinanceBusiReqBO and returns an FscWfEndDealSynchFinanceBusiRspBO, with nothing
 * else declared.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiRspBO;

public interface FscWfEndDealSynchFinanceBusiService {

    /**
     * 流程结束节点处理
     */
    FscWfEndDealSynchFinanceBusiRspBO dealWfEndWithoutSynchFinance(FscWfEndDealSynchFinanceBusiReqBO fscWfEndDealSynchFinanceBusiReqBO);
}
