/*
 * Holds the pay configuration detail lookup: a config id, parent id, classification codes, mode,
 * type and organisation, plus a flag that says whether channels are wanted. payChannelFlag is a
 * String compared as text such as "0". This class sets no value for it, so a new instance holds
 * null there.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付配置详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigInfoQryAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; equality includes base fields and all lookup keys below.
     */
    private static final long serialVersionUID = 3635692437499882650L;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 父id
     */
    private Long parentConfigId;

    /**
     * 付款业务大类
     */
    private String payBusiType;

    /**
     * 付款业务小类
     */
    private String paySubClass;

    /**
     * 付款业务细类
     */
    private String paySubType;

    /**
     * 付款配置模式
     */
    private String payConfigMode;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 付款配置组织id
     */
    private Long payOrgId;

    /**
     * 是否查询支付渠道：1-是（默认） 0-否
     */
    private String payChannelFlag;
}
