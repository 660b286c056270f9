/*
 * Carries a request to record a credit entry against one order: the payment configuration,
 * purchasing organisation and company, supplier, purchaser account and business amount, with
 * order, inspection and dispatch-order references and business classification. It holds no logic;
 * Lombok generates accessors and toString.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Equality and hash code also take in the fields inherited from PfscExtReqBaseBO, so two requests
 * that differ only in those base fields are unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscOrderCreditRecordAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Serialized instances only deserialize against a class with this same fixed value.
     */
    private static final long serialVersionUID = 957405279977068685L;

    /**
     * 支付配置ID
     */
    private Long payConfigId;

    /**
     * 采购单位id
     */
    private Long purOrgId;

    /**
     * 采购公司id
     */
    private Long purCompanyId;

    /**
     * 供应商编码
     */
    private Long supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 购方科目ID
     */
    private Long accountId;

    /**
     * 业务对象金额
     */
    private BigDecimal busiAmount;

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
     * 分单模式
     */
    private Integer busiModel;

    /**
     * 业务类别
     */
    private String busiCategory;

    /**
     * 业务类型
     */
    private String busiType;
    /**
     * 备注
     */
    private String remark;

    /**
     * 调度单主表ID
     */
    private Long dispatchOrderId;

    /**
     * 调度单主订单编码
     */
    private String dispatchOrderCode;
}
