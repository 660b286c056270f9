/*
 * Serializable holder tying a payment amount to a payable number, source, notification number and
 * payable type.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class ApplyPayBO implements Serializable {

    private static final long serialVersionUID = -5579660652433354218L;

    private String payableNo;

    /**
     * 付款金额
     */
    private BigDecimal payAmt;

    private String source;

    private String notificationNo;

    private Integer payableType;
}
