/*
 * Request carrying revised overdue figures for one dynamic payment configuration: ratio,
 * principal, penalty and index, tied to an acceptance and order id, with a change reason. Lombok
 * generates accessors, toString, equals and hashCode, and the equality methods also compare
 * base-class fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description 动态付款配置-变更逾期财务信息服务对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigUpdateOverdueBusiReqBO extends PfscExtReqBaseBO {

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * incompatible; fields are wrappers or BigDecimal, so unset values stay null, not zero.
     */
    private static final long serialVersionUID = 3266623651890826825L;
    /**
     * 动态付款配置ID
     */
    private Long payConfigId;
    /**
     * 供应商验收单ID
     */
    private Long inspectionId;
    /**
     * 订单ID
     */
    private Long orderId;
    /**
     * 逾期比例
     */
    private BigDecimal overdueRatio;
    /**
     * 逾期本金
     */
    private BigDecimal overdueAmount;
    /**
     * 逾期罚金
     */
    private BigDecimal penaltyAmount;
    /**
     * 逾期指数
     */
    private BigDecimal overdueIndex;
    /**
     * 变更原因
     */
    private String changeReason;


}
