/*
 * Carries a request to record an overdue change on one order: the overdue ratio and index, the
 * occupied and penalty amounts the overdue produced, and the change reason.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Lombok accessors are generated, and equality also compares the fields inherited from
 * PfscExtReqBaseBO.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscOrderOverdueChangeRecordAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -7787549832729893001L;
    /**
     * 支付配置ID
     */
    private Long payConfigId;

    /**
     * 采购单位id
     */
    private Long purOrgId;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 超期比例
     */
    private BigDecimal overdueRatio;

    /**
     * 超期产生的占用金额
     */
    private BigDecimal overdueAmount;

    /**
     * 违约金额
     */
    private BigDecimal penaltyAmount;

    /**
     * 超期指数
     */
    private BigDecimal overdueIndex;

    /**
     * 变更原因
     */
    private String changeReason;
}
