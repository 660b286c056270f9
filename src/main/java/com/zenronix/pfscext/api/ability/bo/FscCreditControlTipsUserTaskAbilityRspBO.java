/*
 * Acts as the response of the user credit-control tips task; it adds nothing beyond
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户授信管控提示任务出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlTipsUserTaskAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 87642320954112619L;
}
