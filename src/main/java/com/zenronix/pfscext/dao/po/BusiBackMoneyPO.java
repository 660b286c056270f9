/*
 * Serializable per-supplier repayment summary: supplier name, payable status, and the paid and
 * payable amounts as BigDecimal.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BusiBackMoneyPO implements Serializable {

    private static final long serialVersionUID = 737437003571401916L;

    private String payableStatus;

    private String supplierName;

    private BigDecimal paidAmt;

    private BigDecimal payableAmt;
}
