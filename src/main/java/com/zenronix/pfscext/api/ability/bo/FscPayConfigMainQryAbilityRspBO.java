/*
 * Response for the main-config page query; the page base is typed with FscPayConfigMainQryInfoBO
 * rows, and no fields are added.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置主配置分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigMainQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigMainQryInfoBO> {

    private static final long serialVersionUID = 1036204512271542765L;
}
