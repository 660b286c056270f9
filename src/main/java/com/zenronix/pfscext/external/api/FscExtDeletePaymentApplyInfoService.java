/*
 * Declares one call that deletes a payment application record in the ERP and reports the outcome.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.FscBusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtDeletePaymentApplyInfoRspBO;

/**
 * 删除ERP付款申请信息服务
 */
public interface FscExtDeletePaymentApplyInfoService {

    FscExtDeletePaymentApplyInfoRspBO dealExtDeletePaymentApplyInfo(FscBusiDeletePaymentApplyInfoReqBO reqBO);
}
