/*
 * Acts as the response of the user control check; it adds nothing beyond the base response.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 下单校验用户逾期管控配置出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCheckUserControlConfigAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 1502820730268755338L;
}
