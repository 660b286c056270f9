/*
 * Request object for adding an overdue inspection record. It links a pay configuration, company,
 * order and inspection to the overdue ratio, new and previous overdue amounts, penalty and index.
 * It also carries a change reason, business code and creator details, plus the base request fields
 * inherited from PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With callSuper = true, the generated equals and hashCode also call the superclass versions, so
 * inherited base fields take part in equality.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderOverdueInspectionRecordAddBusiReqBO extends PfscExtReqBaseBO {

    /**
     * Pins the serialization version so stored or transmitted instances stay compatible across
     * recompiles.
     */
    private static final long serialVersionUID = 989973413584738050L;

    /**
     * 记录ID
     */
    private Long recordId;

    /**
     * 收款配置ID
     */
    private Long payConfigId;

    /**
     * 公司ID
     */
    private Long purOrgId;

    /**
     * 逾期比例
     */
    private BigDecimal overdueRatio;

    /**
     * 逾期金额
     */
    private BigDecimal overdueAmount;

    /**
     * 原逾期金额
     */
    private BigDecimal oldOverdueAmount;

    /**
     * 逾期罚金
     */
    private BigDecimal penaltyAmount;

    /**
     * 逾期指标
     */
    private BigDecimal overdueIndex;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单编码
     */
    private String orderCode;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 更改说明
     */
    private String changeReason;

    /**
     * 业务编号
     */
    private String dealCode;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人
     */
    private String createUserName;
}
