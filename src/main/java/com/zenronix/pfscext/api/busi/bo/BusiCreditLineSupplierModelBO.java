/*
 * Holds one supplier's credit-line figures (number, name, matching, trade and total amounts) and
 * serves as the element type of the paged detail query response.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates the accessors, equals, hashCode and toString for all five fields.
 */
@Data
public class BusiCreditLineSupplierModelBO implements Serializable {

    // 供应商编号
    private Long supplierNo;

    // 供应商名称
    private String supplierName;

    // 配比金额
    private BigDecimal matchingAmount;

    // 交易金额
    private BigDecimal tradeAmount;

    // 总额度
    private BigDecimal totalAmount;

    //this object is serializable
    private static final long serialVersionUID = 4361429706973469986L;

}
