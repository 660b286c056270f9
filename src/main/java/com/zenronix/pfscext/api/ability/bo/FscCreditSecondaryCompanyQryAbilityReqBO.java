/*
 * Carries the filter criteria for a paged query of pooled credit quotas for secondary units, with
 * paging inherited from PfscExtReqPageBaseBO. Lombok's @Data generates the getters, setters and
 * toString. @EqualsAndHashCode(callSuper = true) makes equality and hash codes include the
 * superclass fields, such as paging, as well as the fields here. Each criterion appears as a
 * single value, a list of values, or a Start/End pair over amounts, ratios and indexes. An export
 * flag and a unit tree path complete the request.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 二级单位统筹额度列表查询服务
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditSecondaryCompanyQryAbilityReqBO extends PfscExtReqPageBaseBO {
    /**
     * Pins the serialization version so that instances serialized before field changes still
     * deserialize. Changing this value makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3950682227184055440L;
    /**
     * 付款方配置表主键IDs
     */
    private List<Long> payConfigIdList;
    /**
     * 付款方组织ID
     */
    private Long payOrgId;
    /**
     * 付款方组织名称
     */
    private String payOrgName;

    /**
     * 付款方组织ID集合
     */
    private List<Long> payOrgIdList;
    /**
     * 付款业务类型
     */
    private String payBusiType;

    /**
     * 付款业务类型集合
     */
    private List<String> payBusiTypeList;
    /**
     * 付款方法大类
     */
    private String paySubClass;
    /**
     * 付款方法小类
     */
    private String paySubType;
    /**
     * 付款方式
     */
    private String payType;
    /**
     * 授信额度金额 开始
     */
    private BigDecimal creditAmountStart;
    /**
     * 授信额度金额 结束
     */
    private BigDecimal creditAmountEnd;
    /**
     * 已使用额度金额 开始
     */
    private BigDecimal usedAmountStart;
    /**
     * 已使用额度结束
     */
    private BigDecimal usedAmountEnd;
    /**
     * 逾期预警占比 开始
     */
    private BigDecimal overdueControlRatioStart;
    /**
     * 逾期预警占比 结束
     */
    private BigDecimal overdueControlRatioEnd;
    /**
     * 逾期控制占比 开始
     */
    private BigDecimal currentOverdueRatioStart;
    /**
     * 逾期控制占比 结束
     */
    private BigDecimal currentOverdueRatioEnd;
    /**
     * 逾期预警指数 开始
     */
    private BigDecimal overdueControlIndexStart;
    /**
     * 逾期预警指数 结束
     */
    private BigDecimal overdueControlIndexEnd;
    /**
     * 当期逾期预警指数 开始
     */
    private BigDecimal currentOverdueIndexStart;
    /**
     * 当期逾期预警指数 结束
     */
    private BigDecimal currentOverdueIndexEnd;
    /**
     * 当前逾期控制标志
     */
    private String currentOrgControlTag;

    /**
     * 当前逾期控制标志集合
     */
    private List<String> currentOrgControlTagList;
    /**
     * 当前逾期控制状态
     */
    private String currentOrgControlStatus;
    /**
     * 是否导出
     */
    private String exportFlag;
    /**
     * 单位树层级关系
     */
    private String secondaryCompanyTreePath;

}
