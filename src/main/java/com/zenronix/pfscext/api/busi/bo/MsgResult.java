/*
 * Serializable message result with a mark id, an integer state and a remark; it has no base class,
 * so equality covers only these three fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class MsgResult implements Serializable {

    private static final long serialVersionUID = 456735491453887693L;

    /**
     * 业务标识（订单ID）
     */
    private String markId;

    /**
     * 消息状态
     */
    private Integer state;

    private String remark;
}
