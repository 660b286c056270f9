/*
 * Holds one approval entry (approver, result, note and handling time), all as unvalidated strings;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 付款申请信息列表导出Excel含审批信息动态列参数对象
 */
@Data
public class BusiDealExportPaymentApplyInfoExcelApproveInfoBO implements Serializable {

	private static final long serialVersionUID = 5895803090908218737L;

	/**
	 * 审批人
	 */
	private String checkman;

	/**
	 * 审批结果
	 */
	private String approveresult;

	/**
	 * 审批意见
	 */
	private String checknote;

	/**
	 * 处理时间
	 */
	private String dealdate;

}
