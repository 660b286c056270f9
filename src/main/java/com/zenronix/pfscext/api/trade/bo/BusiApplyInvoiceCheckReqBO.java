/*
 * Paged request for the invoice verification list, carrying the application number, signing data,
 * order and invoice amounts, and filter values.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @description 发票核验列表
 */
@Data
public class BusiApplyInvoiceCheckReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixes the serialization version across builds.
     */
    private static final long serialVersionUID = 4382234115254383478L;

    //申请单号
    private String applyNo;

    //签署方式
    private Integer signMode;

    //用户身份
    private String memUserType;

    /**
     * Held as a String, not a Boolean.
     */
    private String isForceSign;

    /**
     * Order total, followed by its tax and untaxed parts, held as BigDecimal so amounts stay
     * exact.
     */
    private BigDecimal orderAmount;
    private BigDecimal orderTaxAmt;
    private BigDecimal orderUntaxAmt;

    /**
     * Invoice total, followed by its tax and untaxed parts, matching the order amounts above.
     */
    private BigDecimal invoiceAmount;
    private BigDecimal invoiceTaxAmt;
    private BigDecimal invoiceUntaxAmt;

    /**
     * Free-form query string for the list filter.
     */
    private String combinationQuery;

    /**
     * Integer filter flag passed with the list query.
     */
    private Integer showMatch;

}
