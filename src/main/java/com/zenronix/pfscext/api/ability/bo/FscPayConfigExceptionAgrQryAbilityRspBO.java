/*
 * Returns a page of agreement exception rows, each a FscPayConfigExceptionAgrQryInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置协议例外分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionAgrQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigExceptionAgrQryInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = -567134660693872161L;
}
