/*
 * Sets up the queue beans for redundant-material invoicing notices: a producer and a consumer,
 * each with its own id from properties. Only the consumer receives the topic and tag. The
 * producer's startup runs after bean creation and its shutdown on context close. The consumer is
 * returned without any explicit start call here.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.MakeRedundantNoticeConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqMakeRedundantNoticeConfiguration {

    /**
     * With no property, each id and the topic take the key name itself as their value, for example
     * "FSC_MAKE_REDUNDANT_NOTICE_CID" for the consumer id.
     */
    @Value("${FSC_MAKE_REDUNDANT_NOTICE_PID:FSC_MAKE_REDUNDANT_NOTICE_PID}")
    private String FSC_MAKE_REDUNDANT_NOTICE_PID;

    @Value("${FSC_MAKE_REDUNDANT_NOTICE_CID:FSC_MAKE_REDUNDANT_NOTICE_CID}")
    private String FSC_MAKE_REDUNDANT_NOTICE_CID;

    @Value("${FSC_MAKE_REDUNDANT_NOTICE_TOPIC:FSC_MAKE_REDUNDANT_NOTICE_TOPIC}")
    private String FSC_MAKE_REDUNDANT_NOTICE_TOPIC;

    @Value("${FSC_MAKE_REDUNDANT_NOTICE_TAG:*}")
    private String FSC_MAKE_REDUNDANT_NOTICE_TAG;

    /**
     * 冗余物资开票通知 消息提供者
     *
     * @return 冗余物资开票通知消息提供者
     */
    @Bean(value = "fscMakeRedundantNoticeProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscMakeRedundantNoticeProxyProducerFactoryBean() {
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_MAKE_REDUNDANT_NOTICE_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 冗余物资开票通知 消息消费者
     *
     * @return 冗余物资开票通知消息消费者
     */
    @Bean("makeRedundantNoticeConsumer")
    public MakeRedundantNoticeConsumer fscMakeRedundantNoticeConsumer() {
        MakeRedundantNoticeConsumer consumer = new MakeRedundantNoticeConsumer();
        consumer.setId(FSC_MAKE_REDUNDANT_NOTICE_CID);
        consumer.setSubject(FSC_MAKE_REDUNDANT_NOTICE_TOPIC);
        // The configured tag is placed alone in the array, and it is "*" when
        // FSC_MAKE_REDUNDANT_NOTICE_TAG is absent.
        String[] tags = {FSC_MAKE_REDUNDANT_NOTICE_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
