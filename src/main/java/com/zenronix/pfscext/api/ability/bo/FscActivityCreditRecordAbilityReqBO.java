/*
 * Request to record a deduction or restoration of an activity's remaining-income credit, naming
 * the purchasing unit and company, suppliers, accounting entity, activity and business type, with
 * one FscActCreditRecordAddUserInfoBO per customer holding its before and after amounts.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 调用活动剩余收益额度执行记录请求报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscActivityCreditRecordAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Matches another class's id, which has no effect since each class is versioned separately.
     */
    private static final long serialVersionUID = -6884862100073221054L;
    /**
     * 采购单位ID
     */
    private Long purOrgId;

    /**
     * 采购主体（供货主体）ID
     */
    private Long purCompanyId;

    /**
     * 供应商
     */
    private List<Long> supplierNoList;

    /**
     * 会计核算主体ID（依赖）
     */
    private Long accountId;

    /**
     * 活动ID
     */
    private Long activityId;

    /**
     * 活动编号
     */
    private String activityNo;

    /**
     * 业务模式
     */
    private Integer busiModel;

    /**
     * 业务种类
     */
    private String busiCategory;

    /**
     * 活动客户类型
     */
    private String actUserType;

    /**
     * 扣减 还原标识
     */
    private String verificationFlag;

    /**
     * 客户信息和金额信息
     */
    private List<FscActCreditRecordAddUserInfoBO> userInfos;
}
