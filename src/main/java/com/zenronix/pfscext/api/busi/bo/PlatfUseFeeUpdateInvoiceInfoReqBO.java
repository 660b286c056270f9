/*
 * Request bean on top of PfscExtReqBaseBO carrying the invoice type and class for an applyNo, with
 * billId and addrId as numeric ids; nothing here checks that any of them is set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class PlatfUseFeeUpdateInvoiceInfoReqBO extends PfscExtReqBaseBO {
	private static final long serialVersionUID = 7156942481792299844L;
	/**开票类型（0：普票/1：专票/2：形式发票）*/
	private String invoiceType;
	/**供应商账号信息*/
	private Long billId;
	/**发票种类*/
	private String invoiceClasses;
	/**寄送地址*/
	private Long addrId;
	/**租用费编号*/
	private String applyNo;

	public String getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public Long getBillId() {
		return billId;
	}
	public void setBillId(Long billId) {
		this.billId = billId;
	}
	public String getInvoiceClasses() {
		return invoiceClasses;
	}
	public void setInvoiceClasses(String invoiceClasses) {
		this.invoiceClasses = invoiceClasses;
	}
	public Long getAddrId() {
		return addrId;
	}
	public void setAddrId(Long addrId) {
		this.addrId = addrId;
	}
	public String getApplyNo() {
		return applyNo;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	/**
	 * Unlike QryAccessoryTemplateInfoReqBO, this does not append super.toString(), so nothing from
	 * the base class appears in its output.
	 */
	@Override
	public String toString() {
		return "PlatfUseFeeUpdateInvoiceInfoReqBO [invoiceType=" + invoiceType + ", billId=" + billId
				+ ", invoiceClasses=" + invoiceClasses + ", addrId=" + addrId + ", applyNo=" + applyNo + "]";
	}
	
	
}
