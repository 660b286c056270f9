/*
 * Response for the log-detail page query; the page base is typed with FscPayConfigLogDetailInfoBO
 * rows, and no fields are added.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置日志明细分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigLogDetailQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigLogDetailInfoBO> {

    private static final long serialVersionUID = -2411494661379502614L;
}
