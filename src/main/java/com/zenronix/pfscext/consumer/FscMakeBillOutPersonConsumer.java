package com.zenronix.pfscext.consumer;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.api.ability.FscBillOutPersonSaleOrderAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonSaleOrderAbilityReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 外采生成应收账单消费者
 */
public class FscMakeBillOutPersonConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(FscMakeBillOutPersonConsumer.class);
    @Autowired
    private FscBillOutPersonSaleOrderAbilityService fscBillOutPersonSaleOrderAbilityService;

    /**
     * Content is parsed straight into the request, and blank content is logged and acknowledged.
     * The broker message id is copied onto the request before the consuming service call. Any exception,
     * including a parse failure, is logged and the message returns RECONSUME_LATER so it is delivered again.
     */
    @Override
    public ProxyConsumerStatus onMessage(final ProxyMessage message) {
        try {
            if(StrUtil.isBlank(message.getContent())){
                log.error("消息内容为空");
            }else{
                FscBillOutPersonSaleOrderAbilityReqBO fscReqBo = JSON.parseObject(message.getContent(), FscBillOutPersonSaleOrderAbilityReqBO.class);
                fscReqBo.setMessageId(message.getMessageId());
                fscBillOutPersonSaleOrderAbilityService.dealOutPersonBillInspectionConsumer(fscReqBo);
            }

        } catch (Exception e) {
            log.error("外采生成应收账单消费失败", e);
            return ProxyConsumerStatus.RECONSUME_LATER;
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

}
