/*
 * Serializable holder of one account's credit figures, namely order and overdue counts and the
 * sale-fee totals tied to them.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Integer counts and BigDecimal totals start as null, not zero, so callers can tell unset values
 * from zero.
 */
@Data
public class FscUserCreditInfoBO implements Serializable {

    private static final long serialVersionUID = 7877236609799008351L;

    private Long purNo;

    /***
     * 已采购单数
     */
    private Integer orderCount;

    /**
     * 已逾期次数
     */
    private Integer overdueCount;

    /***
     * 应收销售费用总金额
     */
    private BigDecimal salefeeTotal;

    /***
     * 应收逾期销售费用总金额
     */
    private BigDecimal overdueSaleFeeTotal;

    private String regAccount;
}
