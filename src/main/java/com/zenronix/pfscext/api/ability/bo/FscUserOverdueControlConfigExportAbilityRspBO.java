/*
 * Export response for user overdue-control exceptions; it holds nothing beyond the fields of
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控例外配置导出出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigExportAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1535936183161187448L;
}
