// Stand-in for the maker's MQ send result (not served by any registry): written from its callers in
// this project, which test the status for "SEND_OK".
package com.ohaotian.plugin.mq.proxy;

import lombok.Data;

import java.io.Serializable;

@Data
public class ProxySendResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Status of a message handed to the broker. */
    public static final String SEND_OK = "SEND_OK";

    /** 发送状态 */
    private String status;
    /** 消息ID */
    private String messageId;

    public ProxySendResult() {
    }

    public ProxySendResult(String status, String messageId) {
        this.status = status;
        this.messageId = messageId;
    }
}
