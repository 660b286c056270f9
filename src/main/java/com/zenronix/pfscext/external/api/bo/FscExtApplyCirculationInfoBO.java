/*
 * Holds one step of a payment application's circulation record as plain strings. It covers who
 * sent it and to whom, the approver, the handling status, result and note, and when it was
 * handled. Lombok generates the accessors.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class FscExtApplyCirculationInfoBO implements Serializable {

	private static final long serialVersionUID = -323211457108245417L;
	/**
	 *传阅人
	 */
	private String sender;
	/**
	 *传阅日期
	 */
	private String senddate;
	/**
	 *审批人
	 */
	private String checkman;
	/**
	 *处理状态
	 */
	private String approvestatus;
	/**
	 *处理结果
	 */
	private String approveresult;
	/**
	 *审批意见
	 */
	private String checknote;
	/**
	 *处理日期
	 */
	private String dealdate;
	/**
	 *处理时间
	 */
	private String dealtime;
	/**
	 *被传阅人
	 */
	private String joiner;
	/**
	 *tab页
	 */
	private String step;
	/**
	 *流程说明
	 */
	private String remark;

}
