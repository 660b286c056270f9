/*
 * Acts as the response of the credit-line data transfer; it adds nothing beyond PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 授信额度数据迁移出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditDataTransferCreateLineAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality rests only on inherited base fields.
     */
    private static final long serialVersionUID = 2898123740808388251L;
}
