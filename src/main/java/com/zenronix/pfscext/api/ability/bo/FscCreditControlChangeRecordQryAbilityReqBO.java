/*
 * Holds the filter for a paged query of credit-control change records. Numeric filters come as
 * Start and End pairs over amounts, overdue ratios and overdue indexes, for example
 * creditAmountStart 1000 with creditAmountEnd 5000 to bound the credit amount. Creation time
 * appears both as an exact createTime and as a createTimeStart/createTimeEnd pair, and the paying
 * organisation appears both as a single id and as an id list. Each filter is an object type (Long,
 * Date, BigDecimal, String or List), so any filter a caller leaves unset is null rather than zero
 * or empty.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 授信管控变更记录分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlChangeRecordQryAbilityReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed serial version; equals and hashCode include the page request base fields because
     * callSuper is true, so two filters differing only in paging are unequal.
     */
    private static final long serialVersionUID = 399812136174624110L;

    /**
     * 管控变更记录ID集合
     */
    private List<Long> creditControlLogIdList;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建时间开始
     */
    private Date createTimeStart;

    /**
     * 创建时间结束
     */
    private Date createTimeEnd;

    /**
     * 付款配置组织id
     */
    private Long payOrgId;

    /**
     * 付款配置组织id集合
     */
    private List<Long> payOrgIdList;

    /**
     * 付款配置组织名称
     */
    private String payOrgName;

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
     * 付款类型
     */
    private String payType;

    /**
     * 授信金额开始
     */
    private BigDecimal creditAmountStart;

    /**
     * 授信金额结束
     */
    private BigDecimal creditAmountEnd;

    /**
     * 已用金额开始
     */
    private BigDecimal usedAmountStart;

    /**
     * 已用金额结束
     */
    private BigDecimal usedAmountEnd;

    /**
     * 剩余可用金额开始
     */
    private BigDecimal balanceAmountStart;

    /**
     * 剩余可用金额结束
     */
    private BigDecimal balanceAmountEnd;

    /**
     * 当日逾期单据占比开始
     */
    private BigDecimal currentDayOverdueRatioStart;

    /**
     * 当日逾期单据占比结束
     */
    private BigDecimal currentDayOverdueRatioEnd;

    /**
     * 当日逾期单据金额开始
     */
    private BigDecimal currentDayOverdueAmountStart;

    /**
     * 当日逾期单据金额结束
     */
    private BigDecimal currentDayOverdueAmountEnd;

    /**
     * 当日逾期指数开始
     */
    private BigDecimal currentDayOverdueIndexStart;

    /**
     * 当日逾期指数结束
     */
    private BigDecimal currentDayOverdueIndexEnd;

    /**
     * 当前逾期指数开始
     */
    private BigDecimal currentOverdueIndexStart;

    /**
     * 当前逾期指数结束
     */
    private BigDecimal currentOverdueIndexEnd;

    /**
     * 当前逾期单据占比开始
     */
    private BigDecimal currentOverdueRatioStart;

    /**
     * 当前逾期单据占比结束
     */
    private BigDecimal currentOverdueRatioEnd;

    /**
     * 管控标签集合
     */
    private List<String> currentOrgControlTagList;
}
