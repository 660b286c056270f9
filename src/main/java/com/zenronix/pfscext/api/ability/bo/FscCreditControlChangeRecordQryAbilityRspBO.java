/*
 * Returns a page of credit-control change records, typed through the generic page base with
 * FscCreditControlChangeRecordInfoBO as the row type.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 授信管控变更记录分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlChangeRecordQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditControlChangeRecordInfoBO> {

    /**
     * Fixed serial version; equality covers only inherited state, since this class adds no fields.
     */
    private static final long serialVersionUID = 1595785187233230272L;
}
