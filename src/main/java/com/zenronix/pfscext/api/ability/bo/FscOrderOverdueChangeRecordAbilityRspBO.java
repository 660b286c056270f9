/*
 * Returns the id of the overdue change record written, alongside the common response fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单逾期变更记录出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderOverdueChangeRecordAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version; equality includes base fields and recordId.
     */
    private static final long serialVersionUID = 2048385939169112879L;

    /**
     * 变更记录ID
     */
    private Long recordId;
}
