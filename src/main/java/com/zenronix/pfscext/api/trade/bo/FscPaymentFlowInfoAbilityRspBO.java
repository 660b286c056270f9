/*
 * Paged response for payment-flow queries that adds no fields: it carries FscPaymentFlowInfoBO
 * rows with the page counters and response code inherited from PfscExtRspPageBaseBO.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付流水分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPaymentFlowInfoAbilityRspBO extends PfscExtRspPageBaseBO<FscPaymentFlowInfoBO> {

    private static final long serialVersionUID = 727194269426031249L;
}
