/*
 * Input for a balance submission, giving item type and amount, paying unit, return-amount status
 * and current balance; equals and hashCode also call the PfscExtReqBaseBO versions.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BalanceSubmitReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1122921528280039075L;

    private String itemType;

    /**
     * 明细金额
     */
    private BigDecimal itemAmt;

    /**
     * 付款单位
     */
    private Long payId;

    private String returnAmtStatus;

    /**
     * 当前余额
     */
    private BigDecimal currentBalance;
}
