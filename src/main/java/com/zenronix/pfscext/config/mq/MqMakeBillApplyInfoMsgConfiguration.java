/*
 * Sets up the producer and the MakeApplyConsumer for the FSC_MAKE_APPLY messages from four
 * properties with defaults. The producer gets only an id and is started and shut down through the
 * methods named in its @Bean. The consumer gets an id, a topic and one tag.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.MakeApplyConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqMakeBillApplyInfoMsgConfiguration {

    /**
     * Falls back to the literal 'FSC_MAKE_APPLY_PID' when the property is missing; the tag field
     * below falls back to '*'.
     */
    @Value("${FSC_MAKE_APPLY_PID:FSC_MAKE_APPLY_PID}")
    private String makeApplyPid;

    @Value("${FSC_MAKE_APPLY_CID:FSC_MAKE_APPLY_CID}")
    private String makeApplyCid;

    @Value("${FSC_MAKE_APPLY_TOPIC:FSC_MAKE_APPLY_TOPIC}")
    private String makeApplyTopic;

    @Value("${FSC_MAKE_APPLY_TAG:*}")
    private String tag;

    /**
     * 生成申请单 消息提供者
     *
     * @return 生成申请单
     */
    @Bean(value = "fscMakeApplyMsgProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscMakeNotiProxyProducerFactoryBean() {

        // Only the id is set on the config; startup and shutdown are called by the container as
        // declared in the @Bean attributes.
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(makeApplyPid);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 生成申请单消费
     *
     * @return 生成申请单消费
     */
    @Bean("makeApplyConsumer")
    public MakeApplyConsumer fscMakeApplyTopicConsumer() {
        MakeApplyConsumer consumer = new MakeApplyConsumer();
        consumer.setId(makeApplyCid);
        consumer.setSubject(makeApplyTopic);
        // The single property value becomes the only tag; it is not split on commas.
        String[] tags = {tag};
        consumer.setTags(tags);
        return consumer;
    }

}
