/*
 * Request for one user overdue-control config. It carries a single config id with the inherited
 * request fields, and equality includes them.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控配置查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigQryAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -652397217754149816L;

    /**
     * 配置id
     */
    private Long configId;
}
