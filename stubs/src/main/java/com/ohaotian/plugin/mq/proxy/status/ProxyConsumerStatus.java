// Stand-in for the maker's MQ consume result (not served by any registry): written from its callers
// in this project.
package com.ohaotian.plugin.mq.proxy.status;

public enum ProxyConsumerStatus {
    /** 消费成功 */
    CONSUME_SUCCESS,
    /** 稍后重新消费 */
    RECONSUME_LATER
}
