/*
 * Callback request carrying only one String of content, serializable and with Lombok accessors and
 * equality.
 */
package com.zenronix.pfscext.api.aisino.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 中间件回调修改订单状态入参
 */
@Data
public class IntermediateStatusUpdateReqBO implements Serializable {

    private static final long serialVersionUID = -2300729234188029245L;

    /**
     * 加密的回调内容
     */
    private String content;
}
