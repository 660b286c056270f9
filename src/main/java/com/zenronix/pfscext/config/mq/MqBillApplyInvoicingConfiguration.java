/*
 * Wires one producer and one FscBillApplyInvoicingConsumer for the FSC_BILL_APPLY_INVOICING
 * messages from four overridable properties. The producer carries only its id and is started and
 * stopped by the container. The consumer is given its id, topic and a single tag.
 */
package com.zenronix.pfscext.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.pfscext.consumer.FscBillApplyInvoicingConsumer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MqBillApplyInvoicingConfiguration {

    /**
     * Each of these four fields falls back to the text after the colon when its property is
     * missing, for example 'FSC_BILL_APPLY_INVOICING_PID' here.
     */
    @Value("${FSC_BILL_APPLY_INVOICING_PID:FSC_BILL_APPLY_INVOICING_PID}")
    private String FSC_BILL_APPLY_INVOICING_PID;

    @Value("${FSC_BILL_APPLY_INVOICING_CID:FSC_BILL_APPLY_INVOICING_CID}")
    private String FSC_BILL_APPLY_INVOICING_CID;

    @Value("${FSC_BILL_APPLY_INVOICING_TOPIC:FSC_BILL_APPLY_INVOICING_TOPIC}")
    private String FSC_BILL_APPLY_INVOICING_TOPIC;

    /**
     * Defaults to '*'.
     */
    @Value("${FSC_BILL_APPLY_INVOICING_TAG:*}")
    private String FSC_BILL_APPLY_INVOICING_TAG;

    /**
     * 开票申请 消息提供者
     *
     * @return 开票申请消息提供者
     */
    @Bean(value = "fscBillApplyInvoicingProvider", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean fscBillApplyInvoicingProxyProducerFactoryBean() {
        // The bean attributes make Spring call startup after creation and shutdown on context
        // close; the config holds only the id, with no topic.
        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(FSC_BILL_APPLY_INVOICING_PID);
        proxyProducerFactoryBean.setMessageConfig(config);
        return proxyProducerFactoryBean;
    }

    /**
     * 开票申请 消息消费者
     *
     * @return 开票申请消息消费者
     */
    @Bean("fscBillApplyInvoicingConsumer")
    public FscBillApplyInvoicingConsumer fscBillApplyInvoicingConsumer() {
        FscBillApplyInvoicingConsumer consumer = new FscBillApplyInvoicingConsumer();
        consumer.setId(FSC_BILL_APPLY_INVOICING_CID);
        consumer.setSubject(FSC_BILL_APPLY_INVOICING_TOPIC);
        // One property value becomes exactly one tag in the array passed to the consumer.
        String[] tags = {FSC_BILL_APPLY_INVOICING_TAG};
        consumer.setTags(tags);
        return consumer;
    }
}
