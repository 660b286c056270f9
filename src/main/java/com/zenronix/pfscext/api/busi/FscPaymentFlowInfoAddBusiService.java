/*
 * Plain contract, without Feign annotations, whose one method adds payment flow information.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiRspBO;

public interface FscPaymentFlowInfoAddBusiService {
    FscPaymentFlowInfoAddBusiRspBO addPaymentFlowInfo(FscPaymentFlowInfoAddBusiReqBO reqBO);
}
