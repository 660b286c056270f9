/*
 * Message consumer whose id, topic and tags are set by MqSendErpInvoiceInfoConsumerConfig through
 * the setters it inherits from DefaultProxyMessageConfig.
 */
package com.zenronix.pfscext.consumer;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FscSendErpInvoiceInfoConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(FscSendErpInvoiceInfoConsumer.class);

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage proxyMessage) {
        // The message content is not read, and every delivery is answered with RECONSUME_LATER.
        return ProxyConsumerStatus.RECONSUME_LATER;
    }
}
