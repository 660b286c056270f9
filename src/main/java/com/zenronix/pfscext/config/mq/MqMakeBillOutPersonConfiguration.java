/*
 * Defines the message-queue producer and consumer beans for outside personal invoicing. Ids, topic
 * and tag are read from properties when the configuration is created. The producer is given only
 * its own id. The consumer gets a separate id, the topic as its subject and a tag filter. Spring
 * calls startup on the producer after creating it and shutdown when the context closes.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.FscMakeBillOutPersonConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqMakeBillOutPersonConfiguration {

    /**
     * Each id and the topic default to their own key name, so an unset
     * FSC_MAKE_BILL_OUT_PERSON_PID resolves to the string "FSC_MAKE_BILL_OUT_PERSON_PID".
     */
    @Value("${FSC_MAKE_BILL_OUT_PERSON_PID:FSC_MAKE_BILL_OUT_PERSON_PID}")
    private String FSC_MAKE_BILL_OUT_PERSON_PID;

    @Value("${FSC_MAKE_BILL_OUT_PERSON_CID:FSC_MAKE_BILL_OUT_PERSON_CID}")
    private String FSC_MAKE_BILL_OUT_PERSON_CID;

    @Value("${FSC_MAKE_BILL_OUT_PERSON_TOPIC:FSC_MAKE_BILL_OUT_PERSON_TOPIC}")
    private String FSC_MAKE_BILL_OUT_PERSON_TOPIC;

    @Value("${FSC_MAKE_BILL_OUT_PERSON_TAG:*}")
    private String FSC_MAKE_BILL_OUT_PERSON_TAG;

    /**
     * 外部个人开票 消息提供者
     *
     * @return 外部个人开票消息提供者
     */
    @Bean(value = "fscMakeBillOutPersonProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscMakeBillOutPersonProxyProducerFactoryBean() {
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_MAKE_BILL_OUT_PERSON_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 外部个人开票 消息消费者
     *
     * @return 外部个人开票消息消费者
     */
    @Bean("fscMakeBillOutPersonConsumer")
    public FscMakeBillOutPersonConsumer fscMakeBillOutPersonConsumer() {
        FscMakeBillOutPersonConsumer consumer = new FscMakeBillOutPersonConsumer();
        consumer.setId(FSC_MAKE_BILL_OUT_PERSON_CID);
        consumer.setSubject(FSC_MAKE_BILL_OUT_PERSON_TOPIC);
        // The one tag setting is wrapped in a one-element array; with no property set, the array
        // holds "*".
        String[] tags = {FSC_MAKE_BILL_OUT_PERSON_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
