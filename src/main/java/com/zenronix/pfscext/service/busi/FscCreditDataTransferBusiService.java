package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferCreateLineAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferPayConfigAbilityRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditDataTransferCreateLineBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditDataTransferPayConfigBusiReqBO;

/**
 * 信控数据转换业务服务
 */
public interface FscCreditDataTransferBusiService {

    /**
     * 新增信控数据转换
     *
     * @param reqBO
     * @return
     */
    FscCreditDataTransferCreateLineAbilityRspBO dealTransferCreditLineData(FscCreditDataTransferCreateLineBusiReqBO reqBO);

    /**
     * 付款配置数据转换
     *
     * @param reqBO
     * @return
     */
    FscCreditDataTransferPayConfigAbilityRspBO dealTransferPayConfigData(FscCreditDataTransferPayConfigBusiReqBO reqBO);
}
