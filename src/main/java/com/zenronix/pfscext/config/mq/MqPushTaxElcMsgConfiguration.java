/*
 * Builds the queue producer and consumer beans for pushing electronic invoices to tax control. Ids
 * come from their own properties. The consumer's topic key differs in form from the id keys. The
 * producer is started through startup after creation and stopped through shutdown on context
 * close. The consumer gets its id, topic and tag filter here.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.PushTaxCenterElcConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqPushTaxElcMsgConfiguration {

    /**
     * The two ids default to their key names, so an unset FSC_PUSH_TAX_ELC_PID resolves to
     * "FSC_PUSH_TAX_ELC_PID".
     */
    @Value("${FSC_PUSH_TAX_ELC_PID:FSC_PUSH_TAX_ELC_PID}")
    private String FSC_PUSH_TAX_ELC_PID;

    @Value("${FSC_PUSH_TAX_ELC_CID:FSC_PUSH_TAX_ELC_CID}")
    private String FSC_PUSH_TAX_ELC_CID;

    /**
     * Topic and tag are read with the same keys and defaults as the sender
     * (BusiPushTaxControlCenterServiceImpl), so producer and consumer agree.
     */
    @Value("${FSC_PUSH_TAX_TOPIC:FSC_ELC_TAX_TOPIC}")
    private String FSC_PUSH_TAX_ELC_TOPIC;

    @Value("${FSC_PUSH_TAX_ELC_TAG:*}")
    private String FSC_PUSH_TAX_ELC_TAG;

    /**
     * 电票推税控 消息提供者
     *
     * @return 电票推税控消息提供者
     */
    @Bean(value = "fscPushTaxElcMsgProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscPushTaxElcProxyProducerFactoryBean() {
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_PUSH_TAX_ELC_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 电票推税控 消息消费者
     *
     * @return 电票推税控消息消费者
     */
    @Bean("pushTaxCenterElcConsumer")
    public PushTaxCenterElcConsumer pushTaxCenterElcConsumer() {
        PushTaxCenterElcConsumer consumer = new PushTaxCenterElcConsumer();
        consumer.setId(FSC_PUSH_TAX_ELC_CID);
        // The subject is read from the key FSC_PUSH_TAX_TOPIC; setting a key named
        // FSC_PUSH_TAX_ELC_TOPIC leaves it unchanged, and with neither key set it is
        // "FSC_ELC_TAX_TOPIC".
        consumer.setSubject(FSC_PUSH_TAX_ELC_TOPIC);
        String[] tags = {FSC_PUSH_TAX_ELC_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
