/*
 * Serializable holder for a payable check: resend flag and amount, apply number, total.
 */
package com.zenronix.pfscext.dao.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok accessors include isResendFlag and getAmtSum; resendFlag starts false.
 */
@Data
public class CheckPayableBO implements Serializable {

    /**
     * 是否需要重付款申请
     */
    private boolean resendFlag = false;
    /**
     * 重付款金额
     */
    private BigDecimal payAmtSum;
    /**
     * 应付款申请单号
     */
    private String applyNo;
    /**
     * 总金额
     */
    private BigDecimal AmtSum;


}
