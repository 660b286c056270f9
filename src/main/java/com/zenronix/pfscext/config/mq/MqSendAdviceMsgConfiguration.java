/*
 * Registers the producer and consumer beans for notification-center send-advice messages. Their
 * ids, topic and tag are read from properties once, at configuration creation. The producer is
 * configured with its id only. The consumer also takes the topic and a single-tag filter. The
 * producer's startup and shutdown are tied to the Spring context lifecycle.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.SendAdviceConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqSendAdviceMsgConfiguration {

    /**
     * With a property missing, the key name becomes the value, so the topic defaults to
     * "FSC_SEND_ADVICE_TOPIC".
     */
    @Value("${FSC_SEND_ADVICE_PID:FSC_SEND_ADVICE_PID}")
    private String FSC_SEND_ADVICE_PID;

    @Value("${FSC_SEND_ADVICE_CID:FSC_SEND_ADVICE_CID}")
    private String FSC_SEND_ADVICE_CID;

    @Value("${FSC_SEND_ADVICE_TOPIC:FSC_SEND_ADVICE_TOPIC}")
    private String FSC_SEND_ADVICE_TOPIC;

    @Value("${FSC_SEND_ADVICE_TAG:*}")
    private String FSC_SEND_ADVICE_TAG;

    /**
     * 通知中心发送通知 消息提供者
     *
     * @return 通知中心发送通知消息提供者
     */
    @Bean(value = "fscSendAdviceMsgProducer", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscSendAdviceProxyProducerFactoryBean() {
        // This bean is named fscSendAdviceMsgProducer, ending in Producer where the other queue
        // configurations use Provider, so a lookup by name must use exactly this name.
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_SEND_ADVICE_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 通知中心发送通知 消息消费者
     *
     * @return 通知中心发送通知消息消费者
     */
    @Bean("sendAdviceConsumer")
    public SendAdviceConsumer fscSendAdviceTopicConsumer() {
        SendAdviceConsumer consumer = new SendAdviceConsumer();
        consumer.setId(FSC_SEND_ADVICE_CID);
        consumer.setSubject(FSC_SEND_ADVICE_TOPIC);
        // The single configured tag, "*" by default, is the only entry in the array.
        String[] tags = {FSC_SEND_ADVICE_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
