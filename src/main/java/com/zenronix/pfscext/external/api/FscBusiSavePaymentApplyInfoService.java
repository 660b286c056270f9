/*
 * Defines a single-method contract for saving a payment application: the caller passes one request
 * object holding every application field and receives one response object.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.FscBusiSavePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscBusiSavePaymentApplyInfoRspBO;

public interface FscBusiSavePaymentApplyInfoService {

    /**
     * 功能描述: 保存付款申请资源
     *
     * @Param: [reqBO]
     * @Return: com.zenronix.pfscext.external.api.bo.FscBusiSavePaymentApplyInfoRspBO
     */
    FscBusiSavePaymentApplyInfoRspBO savePaymentApplyInfo(FscBusiSavePaymentApplyInfoReqBO reqBO);
}
