// Stand-in for the maker's MQ message (not served by any registry): written from its callers in
// this project. A message has a topic, a tag and a text content; the broker gives it an id when
// it is sent.
package com.ohaotian.plugin.mq.proxy;

import lombok.Data;

import java.io.Serializable;

@Data
public class ProxyMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 消息ID */
    private String messageId;
    /** 主题 */
    private String topic;
    /** 标签 */
    private String tag;
    /** 消息内容 */
    private String content;

    public ProxyMessage() {
    }

    public ProxyMessage(String topic, String tag, String content) {
        this.topic = topic;
        this.tag = tag;
        this.content = content;
    }
}
