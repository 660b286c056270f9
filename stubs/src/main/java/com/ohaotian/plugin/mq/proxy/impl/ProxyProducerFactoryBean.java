// Stand-in for the maker's MQ producer bean (not served by any registry): written from its callers
// in this project. It sends through the in-process ProxyMessageBroker.
package com.ohaotian.plugin.mq.proxy.impl;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ProxyProducerFactoryBean implements ProxyMessageProducer {

    private static final Logger log = LoggerFactory.getLogger(ProxyProducerFactoryBean.class);

    @Autowired
    private ProxyMessageBroker broker;

    private DefaultProxyMessageConfig messageConfig;

    public void setMessageConfig(DefaultProxyMessageConfig messageConfig) {
        this.messageConfig = messageConfig;
    }

    /** Called by Spring once the producer is built. */
    public void startup() {
        log.info("producer {} started", messageConfig == null ? null : messageConfig.getId());
    }

    /** Called by Spring when the context closes. */
    public void shutdown() {
        log.info("producer {} shut down", messageConfig == null ? null : messageConfig.getId());
    }

    @Override
    public ProxySendResult send(ProxyMessage message) {
        String messageId = broker.publish(message);
        return new ProxySendResult(ProxySendResult.SEND_OK, messageId);
    }
}
