/*
 * Creates the producer and consumer beans for payment-configuration-save messages. The producer
 * gets only its PID as its id. The consumer gets the CID, the topic as subject and the single tag.
 * Spring calls startup on the producer after creating it and shutdown on it when the context
 * closes.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.FscPayConfigSaveConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqPayConfigSaveConfiguration {

    /**
     * Missing properties resolve to the key text, so the producer id becomes
     * "FSC_PAY_CONFIG_SAVE_PID" by default.
     */
    @Value("${FSC_PAY_CONFIG_SAVE_PID:FSC_PAY_CONFIG_SAVE_PID}")
    private String FSC_PAY_CONFIG_SAVE_PID;

    @Value("${FSC_PAY_CONFIG_SAVE_CID:FSC_PAY_CONFIG_SAVE_CID}")
    private String FSC_PAY_CONFIG_SAVE_CID;

    @Value("${FSC_PAY_CONFIG_SAVE_TOPIC:FSC_PAY_CONFIG_SAVE_TOPIC}")
    private String FSC_PAY_CONFIG_SAVE_TOPIC;

    @Value("${FSC_PAY_CONFIG_SAVE_TAG:*}")
    private String FSC_PAY_CONFIG_SAVE_TAG;

    /**
     * 支付配置保存 消息提供者
     *
     * @return 支付配置保存消息提供者
     */
    @Bean(value = "fscPayConfigSaveProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscPayConfigSaveProxyProducerFactoryBean() {
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_PAY_CONFIG_SAVE_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 支付配置保存 消息消费者
     *
     * @return 支付配置保存消息消费者
     */
    @Bean("fscPayConfigSaveConsumer")
    public FscPayConfigSaveConsumer fscPayConfigSaveConsumer() {
        FscPayConfigSaveConsumer consumer = new FscPayConfigSaveConsumer();
        consumer.setId(FSC_PAY_CONFIG_SAVE_CID);
        consumer.setSubject(FSC_PAY_CONFIG_SAVE_TOPIC);
        // Only one tag can be configured; it forms a one-element array and defaults to "*".
        String[] tags = {FSC_PAY_CONFIG_SAVE_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
