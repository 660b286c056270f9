/*
 * Response to that query: recordsTotal counts the orders and totalAmt is their summed amount, both
 * null until set.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * 开票通知金额查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QryNotificationAmtRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -629243969634948901L;

    /**
     * 订单条数
     */
    private Integer recordsTotal;

    /**
     * 总金额
     */
    private BigDecimal totalAmt;
}
