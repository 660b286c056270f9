/*
 * Returns a page of credit-use purchaser and supplier rows typed as FscCreditUsePurSupInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 授信使用采购商供应商分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditUsePurSupQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditUsePurSupInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = -4306800894650573088L;
}
