/*
 * Request for checking activity credit: the purchasing unit, activity customer type and activity
 * amount; callSuper = true makes equals and hashCode include the base request's fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description: 查询活动剩余收益场景额度请求报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscActivityCreditCheckAmountAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Serialization version for this class alone.
     */
    private static final long serialVersionUID = -6884862100073221054L;

    /**
     * 采购单位ID
     */
    private Long purOrgId;

    /**
     * 活动客户类型
     */
    private String actUserType;

    /**
     * 活动金额
     */
    private BigDecimal activityAmount;
}
