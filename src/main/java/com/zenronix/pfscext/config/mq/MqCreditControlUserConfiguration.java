/*
 * Creates the producer and the FscCreditControlUserConsumer for the FSC_CREDIT_CONTROL_USER
 * messages, taking id, topic and tag from properties with fallbacks. The producer is configured
 * with an id only and is started and shut down by the container. The bean names come from the
 * annotations, not from the method names.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.FscCreditControlUserConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqCreditControlUserConfiguration {

    /**
     * When the property is missing, the literal 'FSC_CREDIT_CONTROL_USER_PID' is used; the other
     * three fields follow the same rule, with '*' as the tag default.
     */
    @Value("${FSC_CREDIT_CONTROL_USER_PID:FSC_CREDIT_CONTROL_USER_PID}")
    private String FSC_CREDIT_CONTROL_USER_PID;

    @Value("${FSC_CREDIT_CONTROL_USER_CID:FSC_CREDIT_CONTROL_USER_CID}")
    private String FSC_CREDIT_CONTROL_USER_CID;

    @Value("${FSC_CREDIT_CONTROL_USER_TOPIC:FSC_CREDIT_CONTROL_USER_TOPIC}")
    private String FSC_CREDIT_CONTROL_USER_TOPIC;

    @Value("${FSC_CREDIT_CONTROL_USER_TAG:*}")
    private String FSC_CREDIT_CONTROL_USER_TAG;

    /**
     * 信用控制用户 消息提供者
     *
     * @return 信用控制用户消息提供者
     */
    @Bean(value = "fscCreditControlUserProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscPayConfigSaveProxyProducerFactoryBean() {
        // Registered as 'fscCreditControlUserProvider' even though the method is named
        // fscPayConfigSaveProxyProducerFactoryBean; look it up by the annotation name.
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_CREDIT_CONTROL_USER_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 信用控制用户 消息消费者
     *
     * @return 信用控制用户消息消费者
     */
    @Bean("fscCreditControlUserConsumer")
    public FscCreditControlUserConsumer fscPayConfigSaveConsumer() {
        // Exposed under the name 'fscCreditControlUserConsumer', not under the method name
        // fscPayConfigSaveConsumer.
        FscCreditControlUserConsumer consumer = new FscCreditControlUserConsumer();
        consumer.setId(FSC_CREDIT_CONTROL_USER_CID);
        consumer.setSubject(FSC_CREDIT_CONTROL_USER_TOPIC);
        // Wraps the one configured tag value, '*' by default, as the consumer's only tag.
        String[] tags = {FSC_CREDIT_CONTROL_USER_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
