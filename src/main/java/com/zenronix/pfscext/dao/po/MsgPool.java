/*
 * Serializable bean for a pooled message with content, state, type, object reference, failure
 * count and timestamps; Lombok @Data generates its methods.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class MsgPool implements Serializable {

    private static final long serialVersionUID = 211616049452501199L;

    private Integer runResult;

    private Date chngTime;

    private String orderId;

    private Long supNo;

    private String msgContent;

    private Date createTime;

    private Integer failureCount;

    private Integer objType;

    private String msgId;

    private String msgState;

    private String reserve1;

    private String id;

    private String msgType;

    /**
     * A String, unlike the Date-typed createTime and chngTime, so nothing in this class parses or
     * formats it.
     */
    private String pushTime;

    private String objId;
}
