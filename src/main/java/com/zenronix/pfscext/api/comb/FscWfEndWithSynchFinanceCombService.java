package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfEndWithSynchFinanceCombRspBO;

/**
 * 流程结束同步财务组合服务
 */
public interface FscWfEndWithSynchFinanceCombService {

    /**
     * 流程结束并同步财务
     */
    FscWfEndWithSynchFinanceCombRspBO dealWfEndWithSynchFinance(FscWfEndWithSynchFinanceCombReqBO reqBO);
}
