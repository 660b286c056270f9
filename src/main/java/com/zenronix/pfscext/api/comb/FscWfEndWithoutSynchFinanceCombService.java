package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscWfEndWithoutSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithoutSynchFinanceCombRspBO;

/**
 * 流程结束不同步财务组合服务
 */
public interface FscWfEndWithoutSynchFinanceCombService {

    /**
     * 流程结束不同步财务
     */
    FscWfEndWithoutSynchFinanceCombRspBO dealWfEndWithoutSynchFinance(FscWfEndWithoutSynchFinanceCombReqBO reqBO);
}
