/*
 * Returns a page of credit-use report rows typed as FscCreditUseReportInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 授信使用报表分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditUseReportQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditUseReportInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = -2853895567871311761L;
}
