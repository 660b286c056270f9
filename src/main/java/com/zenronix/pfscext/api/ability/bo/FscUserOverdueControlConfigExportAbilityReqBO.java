/*
 * Export request for user overdue-control exceptions; it relies only on the fields inherited from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控例外配置导出入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigExportAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4437349237474167264L;
}
