// Stand-in for the maker's MQ producer (not served by any registry): written from its callers in
// this project.
package com.ohaotian.plugin.mq.proxy;

public interface ProxyMessageProducer {

    /** Hands the message to the broker for the consumers of its topic and tag. */
    ProxySendResult send(ProxyMessage message);
}
