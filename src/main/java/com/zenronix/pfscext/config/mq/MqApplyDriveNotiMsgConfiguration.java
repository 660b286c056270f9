/*
 * Builds a message producer and an ApplyDriveNotiConsumer from four properties. The producer is
 * given only its id, and the consumer its id, topic and tag. The container starts the producer
 * after creating it and shuts it down when the context closes.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.ApplyDriveNotiConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqApplyDriveNotiMsgConfiguration {

    /**
     * If FSC_APPLY_NOTI_PID is unset, the placeholder falls back to the text after the colon, so
     * the id becomes literally 'FSC_APPLY_NOTI_PID'.
     */
    @Value("${FSC_APPLY_NOTI_PID:FSC_APPLY_NOTI_PID}")
    private String applyDriveNotiPid;

    @Value("${FSC_APPLY_NOTI_CID:FSC_APPLY_NOTI_CID}")
    private String applyDriveNotiCid;

    @Value("${FSC_APPLY_NOTI_TOPIC:FSC_APPLY_NOTI_TOPIC}")
    private String applyDriveNotiTopic;

    /**
     * Falls back to '*' when FSC_APPLY_NOTI_TAG is absent; the value becomes the consumer's only
     * tag.
     */
    @Value("${FSC_APPLY_NOTI_TAG:*}")
    private String tag;

    /**
     * 申请单驱动消息提供者
     *
     * @return 申请单驱动消息提供者
     */
    @Bean(value = "fscApplyDriveNotiMsgProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscApplyDriveNotiProxyProducerFactoryBean() {

        // No topic is set on the producer config, only the id.
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(applyDriveNotiPid);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 申请单驱动消息消费者
     *
     * @return 申请单驱动消息消费者
     */
    @Bean("applyDriveNotiConsumer")
    public ApplyDriveNotiConsumer fscApplyDriveNotiTopicConsumer() {
        ApplyDriveNotiConsumer consumer = new ApplyDriveNotiConsumer();
        consumer.setId(applyDriveNotiCid);
        consumer.setSubject(applyDriveNotiTopic);
        // A one-element array, so the whole property value becomes a single tag; the code does not
        // split it on commas.
        String[] tags = {tag};
        consumer.setTags(tags);
        return consumer;
    }

}
