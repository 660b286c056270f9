/*
 * Acts as the batch hang response; it adds nothing to PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单批量挂起出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderBeachHangAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = -4547104069046897859L;
}
