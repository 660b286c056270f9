/*
 * Spring service that forwards order-status queries to the payment library's status service.
 * queryStatus returns that answer untouched. queryStatusDealCode logs the answer as JSON and then
 * rewrites its response code, so its caller sees only 214008, 777777 or 0000.
 */
package com.zenronix.pfscext.external.pay.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscPayProAbleQueryOrderStatusAbilityServiceImpl implements FscPayProAbleQueryOrderStatusAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscPayProAbleQueryOrderStatusAbilityServiceImpl.class);
    @Autowired
    private PayProAbleQueryOrderStatusAbilityService payProAbleQueryOrderStatusAbilityService;

    @Override
    public PayProAbleQueryOrderStatusAbilityRspBo queryStatus(PayProAbleQueryOrderStatusAbilityReqBo bo) {
        return payProAbleQueryOrderStatusAbilityService.queryStatus(bo);
    }

    @Override
    public PayProAbleQueryOrderStatusAbilityRspBo queryStatusDealCode(PayProAbleQueryOrderStatusAbilityReqBo bo) {
        PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = payProAbleQueryOrderStatusAbilityService.queryStatus(bo);
        // The log is written before the code is rewritten, so it records the payment center's
        // original response code.
        log.info("支付中心查询结果：{}", JSON.toJSONString(orderStatusAbilityRspBo));
        // The empty branch leaves the two listed codes as they are, and only the else path writes.
        // For example, a code of 214008 passes through, while 9999 or a null code becomes 0000,
        // because "214008".equals(null) is false.
        if("214008".equals(orderStatusAbilityRspBo.getRespCode()) || "777777".equals(orderStatusAbilityRspBo.getRespCode())){
        }else{
            orderStatusAbilityRspBo.setRespCode("0000");
        }
        return orderStatusAbilityRspBo;
    }
}
