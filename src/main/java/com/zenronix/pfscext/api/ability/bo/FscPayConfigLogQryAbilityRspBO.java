/*
 * Response for the log page query; the page base is typed with FscPayConfigLogInfoBO rows, and
 * nothing else is added.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置日志分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigLogQryAbilityRspBO extends PfscExtRspPageBaseBO<FscPayConfigLogInfoBO> {

    private static final long serialVersionUID = -4202995641867205954L;
}
