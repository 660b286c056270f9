/*
 * Returns a page of company exception rows, each a FscPayConfigExceptionCompanyQryInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置单位例外分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionCompanyQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigExceptionCompanyQryInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = -3221944542704640190L;
}
