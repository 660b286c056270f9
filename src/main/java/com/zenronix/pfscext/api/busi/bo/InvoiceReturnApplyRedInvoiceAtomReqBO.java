/*
 * Red-reversal request that carries a bill number, the apply number starting the reversal and a
 * list of original invoice numbers, over the inherited request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class InvoiceReturnApplyRedInvoiceAtomReqBO extends PfscExtReqBaseBO {
	
	private static final long serialVersionUID = 1L;
	
	/** 单据编号 **/
	private String billNo;
	/** 发起红冲的申请单号 **/
	private String applyNo1;
	/** 要红冲的原始发票号码列表 **/
	private List<String> invoiceNo1s;
	
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public String getApplyNo1() {
		return applyNo1;
	}
	public void setApplyNo1(String applyNo1) {
		this.applyNo1 = applyNo1;
	}
	public List<String> getInvoiceNo1s() {
		return invoiceNo1s;
	}
	public void setInvoiceNo1s(List<String> invoiceNo1s) {
		this.invoiceNo1s = invoiceNo1s;
	}
	@Override
	public String toString() {
		// Separates fields with a full-width comma rather than ", " and leaves out
		// super.toString(), so base fields are not shown.
		return "InvoiceReturnApplyRedInvoiceAtomReqBO ["
				+ "billNo=" + billNo + "，"
				+ "applyNo1=" + applyNo1 + "，"
				+ "invoiceNo1s=" + invoiceNo1s
				+ "]";
	}
	
}
