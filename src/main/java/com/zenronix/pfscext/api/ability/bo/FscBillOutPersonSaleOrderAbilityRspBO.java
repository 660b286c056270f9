/*
 * Response with no fields of its own; it carries only what PfscExtRspBaseBO holds, such as the
 * code and description the aspects fill.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 外部个人销售订单开票出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillOutPersonSaleOrderAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3398990761958612945L;
}
