/*
 * Request bean for a list query of pay settings, carrying id lists plus single-valued filters such
 * as organization, operator, business type and subtypes; it implements Serializable itself instead
 * of extending the shared request base.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscOrderPayConfigListQryAbilityReqBO implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized instances readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 6915073311074994308L;

    /**
     * 支付设置id
     */
    private List<Long> payConfigIdList;

    /**
     * 支付机构ID
     */
    private Long payOrgId;


    /**
     * 操作员ID(用户ID)
     */
    private Long payUserId;

    /**
     * 支付业务类型（枚举）
     */
    private String payBusiType;

    /**
     * 支付子类型（枚举）
     */
    private String paySubClass;

    /**
     * 支付子类型（枚举）
     */
    private String paySubType;

    /**
     * 支付业务关联id 协议入驻id
     */
    private List<Long> payAgrIdList;

    /**
     * 支付业务关联id 合同
     */
    private List<Long> payContractIdList;

    // 展示支付渠道标识
    private String showPayChannelFlag;

}
