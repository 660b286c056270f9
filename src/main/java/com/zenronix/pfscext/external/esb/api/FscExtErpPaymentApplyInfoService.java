package com.zenronix.pfscext.external.esb.api;

import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyAmountInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoRspBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoRspBO;

/**
 * 付款申请结果推送接口
 */
public interface FscExtErpPaymentApplyInfoService {

    /**
     * 付款申请结果推送接口流传部分
     *
     * @param fscExtApplyCirculationInfoReqBO 付款申请流传部分入参
     * @return 付款申请流传部分出参
     */
    FscExtApplyCirculationInfoRspBO listExtApplyCirculationInfo(FscExtApplyCirculationInfoReqBO fscExtApplyCirculationInfoReqBO);

    /**
     * 付款申请结果推送接口集团及内部单位流传部分
     *
     * @param fscExtApplyReceiptInfoReqBO 付款申请集团及内部单位流传部分入参
     * @return 付款申请集团及内部单位流传部分出参
     */
    FscExtApplyReceiptInfoRspBO listExtApplyReceiptInfo(FscExtApplyReceiptInfoReqBO fscExtApplyReceiptInfoReqBO);

    /**
     * 付款申请结果推送接口开户行信息部分
     *
     * @param fscExtApplyBankInfoReqBO 付款申请收款单位开户行信息入参
     * @return 付款申请收款单位开户行信息出参
     */
    FscExtApplyBankInfoRspBO listExtApplyBankInfo(FscExtApplyBankInfoReqBO fscExtApplyBankInfoReqBO);

    /**
     * 付款申请结果推送接口同步立项信息，可多条
     *
     * @param fscExtApplyAmountInfoReqBO 付款申请同步立项信息入参
     * @return 付款申请同步立项信息出参
     */
    FscExtApplyAmountInfoRspBO listExtApplyAmountInfo(FscExtApplyAmountInfoReqBO fscExtApplyAmountInfoReqBO);
}
