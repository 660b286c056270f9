// Stand-in for the maker's MQ consumer (not served by any registry): written from its callers in
// this project. A consumer bean that also extends DefaultProxyMessageConfig receives the messages of
// its subject (topic) and tags.
package com.ohaotian.plugin.mq.proxy;

import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;

public interface ProxyMessageConsumer {

    ProxyConsumerStatus onMessage(ProxyMessage message);
}
