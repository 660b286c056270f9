/*
 * Returns a page of contract exception rows, each a FscPayConfigExceptionConnQryInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置合同例外分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionConnQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigExceptionConnQryInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = 4359891314578587191L;
}
