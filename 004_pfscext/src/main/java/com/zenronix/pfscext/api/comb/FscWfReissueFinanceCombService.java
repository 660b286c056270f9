/*
 * Declares one operation that takes a send-back-to-finance request object and returns its combined
 * response, with no other members.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfReissueFinanceCombRspBO;

/**
 * 重新发回财务组合服务
 */
public interface FscWfReissueFinanceCombService {
    FscWfReissueFinanceCombRspBO dealReissueFinance(FscWfReissueFinanceCombReqBO fscWfReissueFinanceCombReqBO);
}
