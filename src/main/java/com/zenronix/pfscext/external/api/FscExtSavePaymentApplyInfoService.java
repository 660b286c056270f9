/*
 * Declares one call that sends a payment application to the ERP for saving and returns the ERP's
 * reply.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtSavePaymentApplyInfoRspBO;

/**
 * 保存付款申请信息到ERP服务
 */
public interface FscExtSavePaymentApplyInfoService {

    FscExtSavePaymentApplyInfoRspBO saveExtPaymentApplyInfo(FscExtSavePaymentApplyInfoReqBO reqBO);
}
