/*
 * Returns the id of the order credit occupation record handled, alongside the common response
 * fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单授信记录处理出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCreditRecordAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality includes base fields and recordId.
     */
    private static final long serialVersionUID = -3133356498941023006L;

    /**
     * 订单额度占用记录ID
     */
    private Long recordId;
}
