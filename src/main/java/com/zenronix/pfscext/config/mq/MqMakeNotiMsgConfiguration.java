/*
 * Defines the producer and consumer beans for invoicing-notification messages. The producer config
 * sets only the producer id. The consumer is built with its own id, the topic as its subject and a
 * one-element tag array. Spring starts the producer through startup once it is created and stops
 * it through shutdown when the context closes.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.MakeNotificationConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqMakeNotiMsgConfiguration {

    /**
     * An unset id or topic falls back to its key name, so FSC_MAKE_NOTI_TOPIC unset gives the
     * topic "FSC_MAKE_NOTI_TOPIC".
     */
    @Value("${FSC_MAKE_NOTI_PID:FSC_MAKE_NOTI_PID}")
    private String FSC_MAKE_NOTI_PID;

    @Value("${FSC_MAKE_NOTI_CID:FSC_MAKE_NOTI_CID}")
    private String FSC_MAKE_NOTI_CID;

    @Value("${FSC_MAKE_NOTI_TOPIC:FSC_MAKE_NOTI_TOPIC}")
    private String FSC_MAKE_NOTI_TOPIC;

    @Value("${FSC_MAKE_NOTI_TAG:*}")
    private String FSC_MAKE_NOTI_TAG;

    /**
     * 开票通知发起 消息提供者
     *
     * @return 开票通知发起消息提供者
     */
    @Bean(value = "fscMakeNotiMsgProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscMakeNotiProxyProducerFactoryBean() {
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_MAKE_NOTI_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 开票通知发起 消息消费者
     *
     * @return 开票通知发起消息消费者
     */
    @Bean("makeNotificationConsumer")
    public MakeNotificationConsumer fscMakeNotiTopicConsumer() {
        MakeNotificationConsumer consumer = new MakeNotificationConsumer();
        consumer.setId(FSC_MAKE_NOTI_CID);
        consumer.setSubject(FSC_MAKE_NOTI_TOPIC);
        // FSC_MAKE_NOTI_TAG holds a single tag, defaulting to "*", and it becomes the whole tag
        // array.
        String[] tags = {FSC_MAKE_NOTI_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
