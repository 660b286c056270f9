/*
 * Asks for the pushed messages of one supplier, selected by an integer message type.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 获取推送消息入参
 */
@Data
public class BusiGetMsgReqBO implements Serializable {

    private static final long serialVersionUID = 6769322603287772534L;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 消息类型
     */
    private Integer type;
}
