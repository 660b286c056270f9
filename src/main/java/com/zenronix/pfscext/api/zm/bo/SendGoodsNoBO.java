/*
 * Serializable pairing of a delivery note number with its purchase order amount, held as
 * BigDecimal so money values stay exact.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货单列表
 */
@Data
public class SendGoodsNoBO implements Serializable {

    private static final long serialVersionUID = -2972417737404669334L;

    /**
     * 发货单号
     */
    private String sendGoodsNo;


    /**
     * 采购订单金额
     */
    private BigDecimal orderAmt;

}
