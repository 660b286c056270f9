/*
 * Returns a page of supplier credit usage rows, with FscCreditSupplierAmountInfoBO as the row type
 * of the generic page base.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商授信使用金额分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditSupplierAmountQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditSupplierAmountInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = 4422205039379848557L;
}
