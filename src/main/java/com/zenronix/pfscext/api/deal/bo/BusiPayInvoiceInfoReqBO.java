/*
 * Request carrying one notification number plus the invoice data to act on under it: an existing
 * invoice record to modify, a new invoice with the detail rows to attach, and a payment item whose
 * amount and quantity change. All fields are plain mutable state with no checks, so any may be
 * null and the handler decides which ones a given call reads.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * @description: 订单对应发票信息表相关基础数据
 */
public class BusiPayInvoiceInfoReqBO extends PfscExtReqBaseBO {
	/**
	 * 通知单编号
	 */
	private String notificationNo;
	/**
	 * 待修改发票信息对象
	 */
	private PayInvoiceInfoBO payInvoiceInfoBO;

	/**
	 * 待新增发票信息对象
	 */
	private InvoiceInfoVO invoiceInfoVO;
	/**
	 * 待新增发票挂载数据对象
	 */
	private List<PayInvoiceInfoBO> newIvDetails;
	/**
	 * 待修改付款单明细对象（金额以及数量）
	 */
	private PayItemInfoBO payItemInfoBO;

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public PayInvoiceInfoBO getPayInvoiceInfoBO() {
		return payInvoiceInfoBO;
	}

	public void setPayInvoiceInfoBO(PayInvoiceInfoBO payInvoiceInfoBO) {
		this.payInvoiceInfoBO = payInvoiceInfoBO;
	}


	public InvoiceInfoVO getInvoiceInfoVO() {
		return invoiceInfoVO;
	}

	public void setInvoiceInfoVO(InvoiceInfoVO invoiceInfoVO) {
		this.invoiceInfoVO = invoiceInfoVO;
	}

	/**
	 * Returns the same list reference the setter stored, not a copy, so changes through either
	 * reference are shared; null if never set.
	 */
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
		// Prints only the five fields declared here; nothing from the base request class appears.
		return "BusiPayInvoiceInfoReqBO{" +
				"notificationNo='" + notificationNo + '\'' +
				", payInvoiceInfoBO=" + payInvoiceInfoBO +
				", invoiceInfoVO=" + invoiceInfoVO +
				", newIvDetails=" + newIvDetails +
				", payItemInfoBO=" + payItemInfoBO +
				'}';
	}
}
