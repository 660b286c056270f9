/*
 * Serializable message envelope with string id, type and time fields and a nested Result payload.
 * Result is a static nested class, so it can be built without an outer instance, and it is
 * serialized as part of the envelope.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 推送消息
 */
@Data
public class ResultBO implements Serializable {

    private static final long serialVersionUID = 6505800236760371582L;

    /**
     * 消息ID
     */
    private String id;

    /**
     * 消息类型
     */
    private String type;

    /**
     * 消息时间
     */
    private String time;

    /**
     * 消息内容
     */
    private Result result;

    /**
     * 消息内容
     */
    @Data
    public static class Result implements Serializable {

        /**
         * The nested class needs its own version constant because it is serialized along with the
         * envelope; its state is a boxed Integer that may be null.
         */
        private static final long serialVersionUID = 5384061942253087165L;

        /**
         * 第三方申请单号
         */
        private String markId;

        /**
         * 状态
         */
        private Integer state;

        /**
         * 备注
         */
        private String remark;
    }
}
