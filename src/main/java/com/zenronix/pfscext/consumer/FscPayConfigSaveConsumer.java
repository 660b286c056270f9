/*
 * Handles payment configuration messages by dispatching on the JSON "type" field. ADD and EDIT
 * both save a basic payment configuration and differ only in the operation type stamped on the
 * request, while CONTROL_LOG records a credit control change log. Each request is read from
 * "busiReqBo". Every outcome, including unknown types, missing requests and exceptions, returns
 * CONSUME_SUCCESS, so nothing is redelivered.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.service.busi.FscCreditControlLogBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogBusiReqBO;
import com.zenronix.pfscext.service.comb.api.FscPayConfigBasicSaveCombService;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @title: 支付配置保存MQ消费者
 **/
public class FscPayConfigSaveConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(FscPayConfigSaveConsumer.class);

    @Autowired
    private FscCreditControlLogBusiService fscCreditControlLogBusiService;
    @Autowired
    private FscPayConfigBasicSaveCombService fscPayConfigBasicSaveCombService;

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        try {
            JSONObject data = JSON.parseObject(message.getContent());
            String type = data.getString("type");
            if ("ADD".equals(type)) {
                // ADD and EDIT share one handler and are told apart only by the operation type
                // string: "1" here and "2" for EDIT.
                return dealPayConfigBasicSave(message, data, "1");
            } else if ("EDIT".equals(type)){
                return dealPayConfigBasicSave(message, data, "2");
            } else if ("CONTROL_LOG".equals(type)) {
                return dealAddCreditControlLog(message, data);
            } else {
                log.debug("入参类型type错误:{}", type);
            }
        } catch (Exception e) {
            // Exceptions, including a null parse result failing at getString, are printed to
            // standard error, and the message is still acknowledged.
            e.printStackTrace();
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    private ProxyConsumerStatus dealAddCreditControlLog(ProxyMessage message, JSONObject data) {
        //授信管控记录管控变更日志
        FscCreditControlLogBusiReqBO reqBo = data.getObject("busiReqBo", FscCreditControlLogBusiReqBO.class);
        if (reqBo != null){
            // The service result is ignored; only a null request is logged.
            fscCreditControlLogBusiService.dealAddCreditControlLog(reqBo);

        }else {
            log.error("授信管控记录管控变更日志消费失败：入参为空");
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    private ProxyConsumerStatus dealPayConfigBasicSave(ProxyMessage message, JSONObject data, String type) {
        FscPayConfigSaveBasicCombReqBO reqBo = data.getObject("busiReqBo", FscPayConfigSaveBasicCombReqBO.class);
        if (reqBo != null){
            // Overwrites any opeType the message body supplied, so the type field alone decides
            // between add and edit.
            reqBo.setOpeType(type);
            //支付配置保存
            FscPayConfigSaveBasicCombRspBO rspBo =  fscPayConfigBasicSaveCombService.dealPayConfigBasicSave(reqBo);
            // The save result is only logged at debug level, and a failed save is not retried.
            log.debug("消费者执行结果：{}", JSON.toJSONString(rspBo));
        }else {
            log.error("支付配置消费失败：入参为空");
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

}
