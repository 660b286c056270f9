/*
 * Acts as the single delete response; it adds nothing to PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置删除出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 2885279926094921055L;
}
