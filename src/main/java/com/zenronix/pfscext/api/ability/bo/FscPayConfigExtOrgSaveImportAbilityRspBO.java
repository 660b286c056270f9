/*
 * Acts as the response of the exception unit import save; it adds nothing beyond the base
 * response.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置例外单位导入保存出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExtOrgSaveImportAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 1741680725191490032L;
}
