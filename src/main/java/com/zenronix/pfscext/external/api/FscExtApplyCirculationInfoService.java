package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.FscExtApplyCirculationInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtApplyCirculationInfoRspBO;

/**
 * 请款单流转记录详情查询接口
 */
public interface FscExtApplyCirculationInfoService {

    /**
     * 功能描述: 请款单流转记录详情查询
     *
     * @Param: [reqBO]
     * @Return: FscExtApplyCirculationInfoRspBO
     */
    FscExtApplyCirculationInfoRspBO listExtApplyCirculationInfo(FscExtApplyCirculationInfoReqBO reqBO);
}
