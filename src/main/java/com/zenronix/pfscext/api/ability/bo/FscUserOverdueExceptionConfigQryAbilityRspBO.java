/*
 * Response for the exception-config page query; the page base is typed with
 * FscUserOverdueExceptionConfigInfoBO rows.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控例外配置分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueExceptionConfigQryAbilityRspBO extends PfscExtRspPageBaseBO<FscUserOverdueExceptionConfigInfoBO> {

    private static final long serialVersionUID = 1752052694520004598L;
}
