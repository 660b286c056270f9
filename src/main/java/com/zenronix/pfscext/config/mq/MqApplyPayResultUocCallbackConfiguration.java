/*
 * Declares the producer and the consumer beans for the FSC_APPLY_PAY_RESULT_UOC_CALLBACK messages.
 * Both read their settings from four properties that fall back to defaults. The producer is
 * configured with an id alone and is started and stopped by the container through its startup and
 * shutdown methods. The consumer gets an id, a topic and one tag.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.FscApplyPayResultUocCallbackConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqApplyPayResultUocCallbackConfiguration {

    /**
     * An unset property leaves the literal default after the colon, so a missing entry silently
     * yields 'FSC_APPLY_PAY_RESULT_UOC_CALLBACK_PID' as the id.
     */
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_PID:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_PID}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_PID;

    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_CID:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_CID}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_CID;

    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC;

    /**
     * Defaults to '*' when the property is absent.
     */
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG:*}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG;

    /**
     * 申请单支付消息通知提供者
     *
     * @return 申请单支付结果通知消息提供者
     */
    @Bean(value = "fscApplyPayResultUocCallbackProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscApplyPayResultUocCallbackProxyProducerFactoryBean() {

        // Spring calls startup on this object after the method returns and shutdown when the
        // context closes, as declared in the @Bean attributes.
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 申请单支付结果回调消息消费者
     *
     * @return 申请单支付结果回调消息消费者
     */
    @Bean("fscApplyPayResultUocCallbackConsumer")
    public FscApplyPayResultUocCallbackConsumer fscApplyPayResultUocCallbackConsumer() {
        // Registered under the name 'fscApplyPayResultUocCallbackConsumer', which here matches the
        // method name.
        FscApplyPayResultUocCallbackConsumer consumer = new FscApplyPayResultUocCallbackConsumer();
        consumer.setId(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_CID);
        consumer.setSubject(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC);
        // The single configured value is wrapped as the consumer's only tag; a comma-separated
        // value is not split.
        String[] tags = {FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
