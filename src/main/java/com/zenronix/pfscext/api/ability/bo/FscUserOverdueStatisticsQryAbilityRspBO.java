/*
 * Response for the overdue statistics page query; the page base is typed with
 * FscUserOverdueStatisticsInfoBO rows, and nothing more is added.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期统计分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueStatisticsQryAbilityRspBO extends PfscExtRspPageBaseBO<FscUserOverdueStatisticsInfoBO> {

    private static final long serialVersionUID = -197771045566955920L;
}
