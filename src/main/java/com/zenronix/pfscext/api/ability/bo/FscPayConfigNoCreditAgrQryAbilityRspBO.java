/*
 * Response for the no-credit agreement page query; the page base is typed with
 * FscPayConfigNoCreditAgrQryInfoBO rows, and nothing else is added.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置无授信协议分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigNoCreditAgrQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigNoCreditAgrQryInfoBO> {

    private static final long serialVersionUID = -2428789905430018628L;
}
