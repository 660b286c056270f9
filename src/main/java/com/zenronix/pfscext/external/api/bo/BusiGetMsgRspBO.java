/*
 * Pushed message reply. Unlike the other invoicing replies, success is a primitive boolean that
 * defaults to false, and Lombok exposes it as isSuccess. resultCode is an Integer, and result
 * lists the messages.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取推送消息出参
 */
@Data
public class BusiGetMsgRspBO implements Serializable {

    private static final long serialVersionUID = -2483835146404508282L;

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 结果编码
     */
    private Integer resultCode;

    /**
     * 结果描述
     */
    private String resultMessage;

    /**
     * 消息列表
     */
    private List<ResultBO> result;
}
