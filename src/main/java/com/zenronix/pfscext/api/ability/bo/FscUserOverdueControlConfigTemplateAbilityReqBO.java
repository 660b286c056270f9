/*
 * Request for the import template download; it declares no fields beyond those of
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控例外配置导入模板下载入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigTemplateAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1182447604471008288L;
}
