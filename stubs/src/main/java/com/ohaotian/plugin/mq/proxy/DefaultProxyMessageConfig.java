// Stand-in for the maker's MQ endpoint settings (not served by any registry): written from its
// callers in this project. Producers carry an id; consumers an id, a subject (the topic) and tags
// ("*" for all tags, or tags joined by "||").
package com.ohaotian.plugin.mq.proxy;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class DefaultProxyMessageConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 生产者/消费者ID */
    private String id;
    /** 主题 */
    private String subject;
    /** 标签 */
    private String[] tags;
}
