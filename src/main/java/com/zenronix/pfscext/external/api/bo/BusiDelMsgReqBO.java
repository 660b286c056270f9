/*
 * Asks to delete pushed messages for one supplier. Several message ids go into one comma-separated
 * id string.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 删除推送消息入参
 */
@Data
public class BusiDelMsgReqBO implements Serializable {

    private static final long serialVersionUID = 933716811066427789L;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 消息ID，多个以逗号分隔
     */
    private String id;
}
