/*
 * One line item of a payment application: row number, purpose, requested amount with its written
 * form, and classification ids paired with display names, plus contract, paid and unpaid totals.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field; all amounts are kept
 * as Strings, so no numeric parsing, rounding or validation happens here.
 */
@Data
public class BusiQueryPaymentApplyInfoItemBO implements Serializable {

	private String paymentApplyItemId;
	private String paymentApplyId;
	/**
	 * 序号
	 */
	private String rowNum;

	/**
	 * 用途
	 */
	private String purpose;

	/**
	 * 申请支付明细
	 */
	private String applyDetailAmt;

	/**
	 * 申请支付明细 大写
	 */
	private String applyDetailAmtInWords;

	/**
	 * 资金支付性质id
	 */
	private String natureOfFundPaymentId;

	/**
	 * 资金支付性质
	 */
	private String natureOfFundPaymentName;

	/**
	 * 公司属性编码
	 */
	private String companyAttributeCode;

	/**
	 * 公司属性
	 */
	private String companyAttributeName;


	/**
	 * 工程类型id
	 */
	private String engineerTypeId;

	/**
	 * 工程类型
	 */
	private String engineerTypeName;

	/**
	 * 产品线id
	 */
	private String productLineId;

	/**
	 * 产品线名称
	 */
	private String productLineName;


	/**
	 * 初始合同归档id
	 */
	private String initialContractArchivesId;

	/**
	 * 初始合同归档
	 */
	private String initialContractArchivesName;

	/**
	 * 信息化项目编号
	 */
	private String informationProjectCode;

	/**
	 * 信息化项目名称
	 */
	private String informationProjectName;

	/**
	 * 累计已付金额
	 */
	private String cumulativePaymentAmount;

	/**
	 * 未付金额
	 */
	private String unpaidAmount;

	/**
	 * 合同金额
	 */
	private String contractAmount;

}
