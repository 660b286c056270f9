/*
 * Serializable result row for a reconciliation listing, holding the statement code, confirmer and
 * confirmation time, supplier name and number, order count and order amount.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The generated equals compares orderAmt with BigDecimal.equals, which checks scale, so rows
 * holding amounts 1.0 and 1.00 are unequal.
 */
@Data
public class QueryNotiRqeconciliationListRspBO implements Serializable {


    private static final long serialVersionUID = 3808183468003877732L;

    /**
     * 对账单号
     */
    private String reconcilitionCode;

    /**
     * 账单确认人
     */
    private String userName;

    /**
     * 账单确认时间
     */
    private Date reconcilitionDate;


    /**
     * 供应商名称
     */
    private String supName;


    /**
     * 订单数量
     */
    private Long orderNum;


    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 供应商编号
     */
    private String supplierNo;




}
