/*
 * Holds the request to delete one pay configuration, identified by a single Long id on top of the
 * common request base.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置删除入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; equality includes base fields and payConfigId.
     */
    private static final long serialVersionUID = 1778375740767224506L;

    /**
     * 付款配置id
     */
    private Long payConfigId;
}
