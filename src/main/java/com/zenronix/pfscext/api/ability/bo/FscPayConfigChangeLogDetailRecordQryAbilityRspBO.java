/*
 * Returns a page of pay-configuration change detail rows, each a
 * FscPayConfigChangeLogDetailRecordInfoBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置变更明细记录分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigChangeLogDetailRecordQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigChangeLogDetailRecordInfoBO> {

    /**
     * Fixed serial version; with no own fields, equality depends only on the page base.
     */
    private static final long serialVersionUID = -2480895000209364306L;
}
