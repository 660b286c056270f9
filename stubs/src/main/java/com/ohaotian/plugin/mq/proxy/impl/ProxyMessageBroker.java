// Stand-in for the maker's MQ server (not served by any registry): an in-process broker. Each sent
// message is handed, on the broker's own thread, to every consumer bean whose subject is the
// message's topic and whose tags take the message's tag. A consumer that answers RECONSUME_LATER
// or throws gets the message again later, up to MAX_REDELIVERIES more times.
package com.ohaotian.plugin.mq.proxy.impl;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Component;

import javax.annotation.PreDestroy;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Component
public class ProxyMessageBroker {

    private static final Logger log = LoggerFactory.getLogger(ProxyMessageBroker.class);

    static final int MAX_REDELIVERIES = 3;
    static final long REDELIVERY_DELAY_MS = 5000L;

    private final ObjectProvider<ProxyMessageConsumer> consumers;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "proxy-mq-broker");
        thread.setDaemon(true);
        return thread;
    });

    public ProxyMessageBroker(ObjectProvider<ProxyMessageConsumer> consumers) {
        this.consumers = consumers;
    }

    /** Gives the message an id and queues it for its consumers; returns the id. */
    public String publish(ProxyMessage message) {
        String messageId = UUID.randomUUID().toString().replace("-", "");
        message.setMessageId(messageId);
        executor.execute(() -> dispatch(message));
        return messageId;
    }

    private void dispatch(ProxyMessage message) {
        consumers.orderedStream()
                .filter(consumer -> subscribed(consumer, message))
                .forEach(consumer -> deliver(consumer, message, 0));
    }

    private void deliver(ProxyMessageConsumer consumer, ProxyMessage message, int redelivery) {
        ProxyConsumerStatus status;
        try {
            status = consumer.onMessage(message);
        } catch (Exception e) {
            log.error("consumer {} failed on message {}", consumer.getClass().getName(), message.getMessageId(), e);
            status = ProxyConsumerStatus.RECONSUME_LATER;
        }
        if (status == ProxyConsumerStatus.RECONSUME_LATER) {
            if (redelivery < MAX_REDELIVERIES) {
                executor.schedule(() -> deliver(consumer, message, redelivery + 1), REDELIVERY_DELAY_MS,
                        TimeUnit.MILLISECONDS);
            } else {
                log.warn("message {} (topic {}, tag {}) given up by consumer {}", message.getMessageId(),
                        message.getTopic(), message.getTag(), consumer.getClass().getName());
            }
        }
    }

    private static boolean subscribed(ProxyMessageConsumer consumer, ProxyMessage message) {
        if (!(consumer instanceof DefaultProxyMessageConfig)) {
            return false;
        }
        DefaultProxyMessageConfig config = (DefaultProxyMessageConfig) consumer;
        if (config.getSubject() == null || !config.getSubject().equals(message.getTopic())) {
            return false;
        }
        String[] tags = config.getTags();
        if (tags == null || tags.length == 0) {
            return true;
        }
        for (String expression : tags) {
            if (expression == null) {
                continue;
            }
            for (String tag : expression.split("\\|\\|")) {
                String wanted = tag.trim();
                if ("*".equals(wanted) || wanted.equals(message.getTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
