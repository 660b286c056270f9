/*
 * Acts as the batch delete response; it adds nothing to PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置批量删除出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteBatchAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = -1760199279773155127L;
}
