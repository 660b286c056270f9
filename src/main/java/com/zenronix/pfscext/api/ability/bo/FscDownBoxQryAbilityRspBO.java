/*
 * Returns a page of drop-down options, each a FscDownBoxInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 下拉框分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscDownBoxQryAbilityRspBO extends PfscExtRspPageBaseBO<FscDownBoxInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = 2545359677837062827L;
}
