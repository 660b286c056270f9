/*
 * Declares handling for the end of an approval workflow without synchronising to finance, as a
 * single call.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfEndDealSynchFinanceBusiRspBO;

/**
 * Unlike the annotated services here, carries no service metadata annotation.
 */
public interface FscWfEndDealSynchFinanceBusiService {


    /**
     * 审批结束后不同步
     *
     * @param fscWfEndDealSynchFinanceBusiReqBO
     * @return
     */
    FscWfEndDealSynchFinanceBusiRspBO dealWfEndWithoutSynchFinance(FscWfEndDealSynchFinanceBusiReqBO fscWfEndDealSynchFinanceBusiReqBO);


}
