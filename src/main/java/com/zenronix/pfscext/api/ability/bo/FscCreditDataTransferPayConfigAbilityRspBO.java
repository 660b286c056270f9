/*
 * Acts as the response of the pay-configuration data transfer; it adds nothing beyond
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置数据迁移出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditDataTransferPayConfigAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 2980019008763513325L;
}
