/*
 * Holds the order-time request that checks a user's overdue control config, keyed by a login
 * account string.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 下单校验用户逾期管控配置入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCheckUserControlConfigAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; equality includes the base fields and umcLoginAccount.
     */
    private static final long serialVersionUID = 1787513555928611887L;

    /**
     * 用户中心登录账号（用户ID）
     */
    private String umcLoginAccount;
}
