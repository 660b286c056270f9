/*
 * Request that carries an inspection ID, an order ID and a message ID as plain serializable data
 * with Lombok accessors and no response base.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 外部个人销售订单开票入参
 */
@Data
public class FscBillOutPersonSaleOrderAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 4140587111743938102L;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 消息ID
     */
    private String messageId;
}
