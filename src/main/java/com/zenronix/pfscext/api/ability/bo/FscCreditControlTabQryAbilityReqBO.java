/*
 * Acts as the tab query request; it adds no fields and sends only what PfscExtReqBaseBO holds.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 信控页签查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlTabQryAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; equals compares only the inherited base fields.
     */
    private static final long serialVersionUID = -1824261395004030651L;
}
