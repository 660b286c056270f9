/*
 * Paged request for invoice verification, tied to a settlement notification and carrying the sign
 * mode, force flag, query text, match switch and invoice status.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BusiInvoiceVerifyReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 关联结算单编号
	 */
	private String notificationNo;

	/**
	 * 标记方式 SignMode
	 *
	 * 00 批量手工标记
	 * 01 一键标记
	 * 02 取消对号
	 * 03 取消收票
	 */
	private Integer signMode;
	/**
	 * 是否强制标记
	 * 偏差签收时 N
	 */
	private String isForceSign;

	private String combinationQuery;

	private Integer showMatch;

	/**
	 * 发票状态
	 */
	private String invoiceStatus;

	/**
	 * This hand-written toString shows only notificationNo and signMode, so the other fields and
	 * the paging base never appear in its output.
	 */
	@Override
	public String toString() {
		return "BusiInvoiceVerifyReqBO [notificationNo=" + notificationNo + ", signMode=" + signMode + "]";
	}

}
