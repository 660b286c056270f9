/*
 * Takes a user-check request, turns its login account into a Long user ID, and publishes a copy of
 * the request to a message queue so the check runs asynchronously. The response is created as a
 * success at the start and returned that way on every handled path. A blank or non-numeric account
 * only changes respDesc, and a failed send is only logged.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscOrderCheckUserControlConfigAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderCheckUserControlConfigAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCheckUserControlConfigAbilityRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiReqBO;
import com.zenronix.pfscext.utils.FscRu;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 校验用户逾期控制配置
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderCheckUserControlConfigAbilityService")
public class FscOrderCheckUserControlConfigAbilityServiceImpl implements FscOrderCheckUserControlConfigAbilityService {


    private static final Logger log = LoggerFactory.getLogger(FscOrderCheckUserControlConfigAbilityServiceImpl.class);

    @Resource(name = "fscCreditControlUserProvider")
    private ProxyMessageProducer fscCreditControlUserProvider;

    /**
     * If the property is unset, the topic name defaults to the property key itself.
     */
    @Value("${FSC_CREDIT_CONTROL_USER_TOPIC:FSC_CREDIT_CONTROL_USER_TOPIC}")
    private String FSC_CREDIT_CONTROL_USER_TOPIC;

    /**
     * If unset, the tag defaults to "*".
     */
    @Value("${FSC_CREDIT_CONTROL_USER_TAG:*}")
    private String FSC_CREDIT_CONTROL_USER_TAG;

    @PostMapping("dealOrderCheckUserControlConfig")
    @Override
    public FscOrderCheckUserControlConfigAbilityRspBO dealOrderCheckUserControlConfig(@RequestBody FscOrderCheckUserControlConfigAbilityReqBO reqBo) {
        // Starts out successful. Later steps only adjust respDesc and never switch the response to
        // failed.
        FscOrderCheckUserControlConfigAbilityRspBO rspBo = FscRu.success(FscOrderCheckUserControlConfigAbilityRspBO.class);
        String userId = reqBo.getUmcLoginAccount();
        if(!StringUtils.hasText(userId)){
            rspBo.setRespDesc("用户id为空");
            return rspBo;
        }
        try {
            // Throws NumberFormatException for text that is not a plain number, such as "abc" or "
            // 12". The catch below turns that into a descriptive response instead of an error.
            Long umcUserId = Long.valueOf(userId);

            FscOrderCheckUserControlConfigBusiReqBO checkBusiReqBo = FscRu.js(reqBo, FscOrderCheckUserControlConfigBusiReqBO.class);
            checkBusiReqBo.setUmcUserId(umcUserId);

            // The message body holds a fixed type marker and the business request that carries
            // umcUserId.
            JSONObject data = new JSONObject();
            data.put("type", "TYPE_CONTROL_USER_CREATE_ORDER");
            data.put("busiReqBo", checkBusiReqBo);

            ProxyMessage message = new ProxyMessage(FSC_CREDIT_CONTROL_USER_TOPIC, FSC_CREDIT_CONTROL_USER_TAG, data.toJSONString());
            ProxySendResult sendResult = fscCreditControlUserProvider.send(message);
            // Only the status string "SEND_OK" counts as sent. Any other status is logged without
            // a retry, and the caller still gets success.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.error("异步更新订单逾期数量失败，MQ发送失败.");
            }
            return rspBo;
        } catch (NumberFormatException e){
            // Only number-format errors are caught here. Exceptions from the copy or the send
            // reach the caller.
            log.error("异步更新用户逾期配置异常：{}", e.toString());
            rspBo.setRespDesc("用户id错误，转换为Long异常");
            return rspBo;
        }
    }
}
