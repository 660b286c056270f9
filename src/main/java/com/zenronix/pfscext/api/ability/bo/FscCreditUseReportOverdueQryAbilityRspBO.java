/*
 * Returns a page of overdue credit-use report rows, each a FscCreditUseReportOverdueInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 授信使用报表逾期分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditUseReportOverdueQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditUseReportOverdueInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = -2615178724726216332L;
}
