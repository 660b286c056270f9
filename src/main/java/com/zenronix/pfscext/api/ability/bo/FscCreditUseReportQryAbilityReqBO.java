/*
 * Bundles paged filter criteria for credit-usage statistics: organisation and supplier ids, either
 * singly or as lists, plus start and end bounds on four amounts.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 额度使用情况统计 查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditUseReportQryAbilityReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 710601856049017353L;

	//采购组织id
	private Long purOrgId;
	/**
	 * A list form beside the single id; nothing in this class ties the two together.
	 */
	private List<Long> purOrgIdList;

	//供应商id
	private Long supplierNo;
	private List<Long> supplierNoList;

	//单据匹配类额度使用金额 - 查询区间
	private BigDecimal matchUseAmountStart;
	/**
	 * Each bound is nullable and independent; nothing here checks that Start is at most End.
	 */
	private BigDecimal matchUseAmountEnd;

	//非单据匹配类额度使用金额 - 查询区间
	private BigDecimal tradeUseAmountStart;
	private BigDecimal tradeUseAmountEnd;

	//额度使用总金额  - 查询区间
	private BigDecimal totalUseAmountStart;
	private BigDecimal totalUseAmountEnd;

	//当前延期付款总金额  - 查询区间
	private BigDecimal currentOverdueAmountStart;
	private BigDecimal currentOverdueAmountEnd;
}
