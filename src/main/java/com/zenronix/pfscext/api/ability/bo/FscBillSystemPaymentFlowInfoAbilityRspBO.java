/*
 * Response with no fields of its own; it carries only what PfscExtRspBaseBO holds, such as the
 * code and description the aspects fill.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算系统支付流水同步出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillSystemPaymentFlowInfoAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3025702993903782066L;
}
