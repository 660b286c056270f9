/*
 * Lombok @Data bean holding the original and red document numbers, a linked invoice number, an int
 * entry type that reads as 0 when unset, a write-off amount and a user id; Lombok generates the
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CreateReturnEntryInfoReqBO implements Serializable {
    private static final long serialVersionUID = 7937270986271777495L;

    /**
     * 原单据号
     */
    private String oldNotificationNo;

    /**
     * 红单据号
     */
    private String redNotificationNo;

    /**
     * 关联发票编号
     */
    private String invoiceNo;

    /**
     * 入账类型
     */
    private int entryType;

    /**
     * 核销金额
     */
    private BigDecimal writeoffAmt;

    /**
     * 用户id
     */
    private Long userId;
}
