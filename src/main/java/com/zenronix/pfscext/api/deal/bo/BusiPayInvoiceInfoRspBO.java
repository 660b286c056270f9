/*
 * Response for invoice work tied to a notification, holding a list of invoice records, a single
 * record, new invoice detail rows and one payment item. Every field is optional mutable state, so
 * a handler fills only what its call produces and readers must allow for null.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiPayInvoiceInfoRspBO extends PfscExtRspBaseBO {
	/**
	 * Fixed serialization version; changing it stops instances written with the current value from
	 * deserializing.
	 */
	private static final long serialVersionUID = -7992885192149290114L;
	/**
	 * 支付单发票信息表相关基础数据
	 */
	private List<PayInvoiceInfoBO> payInvoiceInfoBOs;

	/**
	 *  支付单发票信息表相关单条基础数据
	 */
	private PayInvoiceInfoBO payInvoiceInfoBO;


	/**
	 * 通知单对应新发票明细（拆分）
	 */
	private List<PayInvoiceInfoBO> newIvDetails;

	/**
	 * 通知单子单明细对象
	 */
	private PayItemInfoBO payItemInfoBO;
	public List<PayInvoiceInfoBO> getPayInvoiceInfoBOs() {
		return payInvoiceInfoBOs;
	}

	public void setPayInvoiceInfoBOs(List<PayInvoiceInfoBO> payInvoiceInfoBOs) {
		this.payInvoiceInfoBOs = payInvoiceInfoBOs;
	}


	public PayInvoiceInfoBO getPayInvoiceInfoBO() {
		return payInvoiceInfoBO;
	}

	public void setPayInvoiceInfoBO(PayInvoiceInfoBO payInvoiceInfoBO) {
		this.payInvoiceInfoBO = payInvoiceInfoBO;
	}

	public List<PayInvoiceInfoBO> getNewIvDetails() {
		return newIvDetails;
	}

	public void setNewIvDetails(List<PayInvoiceInfoBO> newIvDetails) {
		this.newIvDetails = newIvDetails;
	}

	public PayItemInfoBO getPayItemInfoBO() {
		return payItemInfoBO;
	}

	public void setPayItemInfoBO(PayItemInfoBO payItemInfoBO) {
		this.payItemInfoBO = payItemInfoBO;
	}

	@Override
	public String toString() {
		// Prints only the four fields declared here; base response fields are left out.
		return "BusiPayInvoiceInfoRspBO{" +
				"payInvoiceInfoBOs=" + payInvoiceInfoBOs +
				", payInvoiceInfoBO=" + payInvoiceInfoBO +
				", newIvDetails=" + newIvDetails +
				", payItemInfoBO=" + payItemInfoBO +
				'}';
	}
}
