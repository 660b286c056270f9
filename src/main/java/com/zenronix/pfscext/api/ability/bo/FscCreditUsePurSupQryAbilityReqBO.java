/*
 * Holds the filter fields of a query request for credit usage by purchasing organisation and
 * supplier, extending the shared page-request base: each key as a single ID or a list, start and
 * end bounds for four amount figures, and a creation-time window.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates accessors, toString and equals/hashCode; callSuper = true makes equality also
 * compare the fields inherited from the base class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditUsePurSupQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 710601856049017353L;

    /**
     * 采购组织ID
     */
    private Long purOrgId;
    /**
     * 采购组织ID集合
     */
    private List<Long> purOrgIdList;
    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     * 供应商编号集合
     */
    private List<Long> supplierNoList;
    /**
     * 匹配占用额度(下限)
     */
    private BigDecimal matchUseAmountStart;
    /**
     * 匹配占用额度(上限)
     */
    private BigDecimal matchUseAmountEnd;
    /**
     * 实时占用额度(下限)
     */
    private BigDecimal tradeUseAmountStart;
    /**
     * 实时占用额度(上限)
     */
    private BigDecimal tradeUseAmountEnd;
    /**
     * 占用额度(下限)
     */
    private BigDecimal totalUseAmountStart;
    /**
     * 占用额度(上限)
     */
    private BigDecimal totalUseAmountEnd;
    /**
     * 当前逾期金额(下限)
     */
    private BigDecimal currentOverdueAmountStart;
    /**
     * 当前逾期金额(上限)
     */
    private BigDecimal currentOverdueAmountEnd;
    /**
     * 开始日期
     */
    private Date createTimeStart;
    /**
     * 结束日期
     */
    private Date createTimeEnd;
}
