/*
 * Builds the queue producer and consumer beans for pushing paper invoices to tax control. The
 * producer is given only its own id. The consumer gets a separate id, a subject and a tag filter.
 * Spring runs startup on the producer once it is created and shutdown when the context closes.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.PushTaxCenterPapConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqPushTaxPapMsgConfiguration {

    /**
     * Each id falls back to its own key name when unset, so the producer id defaults to
     * "FSC_PUSH_TAX_PAP_PID".
     */
    @Value("${FSC_PUSH_TAX_PAP_PID:FSC_PUSH_TAX_PAP_PID}")
    private String FSC_PUSH_TAX_PAP_PID;

    @Value("${FSC_PUSH_TAX_PAP_CID:FSC_PUSH_TAX_PAP_CID}")
    private String FSC_PUSH_TAX_PAP_CID;

    /**
     * Topic and tag are read with the same keys and defaults as the sender
     * (BusiPushTaxControlCenterServiceImpl), so producer and consumer agree.
     */
    @Value("${FSC_PUSH_TAX_PAP_TOPIC:FSC_PAP_TAX_TOPIC}")
    private String FSC_PUSH_TAX_PAP_TOPIC;

    @Value("${FSC_PUSH_TAX_ELC_TAG:*}")
    private String FSC_PUSH_TAX_PAP_TAG;

    /**
     * 纸票推税控 消息提供者
     *
     * @return 纸票推税控消息提供者
     */
    @Bean(value = "fscPushTaxPapMsgProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscPushTaxPapProxyProducerFactoryBean() {
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_PUSH_TAX_PAP_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 纸票推税控 消息消费者
     *
     * @return 纸票推税控消息消费者
     */
    @Bean("pushTaxCenterPapConsumer")
    public PushTaxCenterPapConsumer pushTaxCenterPapConsumer() {
        PushTaxCenterPapConsumer consumer = new PushTaxCenterPapConsumer();
        consumer.setId(FSC_PUSH_TAX_PAP_CID);
        // When FSC_PUSH_TAX_PAP_TOPIC is unset, the subject becomes "FSC_PAP_TAX_TOPIC". Unlike
        // the id defaults, this default is not the key name.
        consumer.setSubject(FSC_PUSH_TAX_PAP_TOPIC);
        String[] tags = {FSC_PUSH_TAX_PAP_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
