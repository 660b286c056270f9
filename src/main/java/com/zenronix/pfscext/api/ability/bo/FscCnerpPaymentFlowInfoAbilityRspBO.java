/*
 * Response with no fields of its own; it carries only what PfscExtRspBaseBO holds, such as the
 * code and description the aspects fill.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ERP支付流水同步出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCnerpPaymentFlowInfoAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1596926537099133633L;
}
