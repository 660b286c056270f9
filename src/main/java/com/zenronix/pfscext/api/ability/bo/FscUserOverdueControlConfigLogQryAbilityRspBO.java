/*
 * Response for the overdue-control log page query; the page base is typed with
 * FscUserOverdueControlConfigLogBO rows.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控配置日志分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigLogQryAbilityRspBO extends PfscExtRspPageBaseBO<FscUserOverdueControlConfigLogBO> {

    private static final long serialVersionUID = -3682506907234257975L;
}
