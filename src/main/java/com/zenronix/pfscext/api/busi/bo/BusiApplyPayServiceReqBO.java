/*
 * Request for the shared pay-application service. It carries contact details, the supplier as both
 * an id and an id string, the payee account name, number and opening bank, a payment method, a
 * remark and a list of period applications. After these come a payment-check flag, receiving unit,
 * voucher and voucher name, an offline flag, channel, pay number and status. Each field has a
 * getter and setter that store and return the given reference without checks, so nulls and empty
 * strings pass through and no field is derived from another. It extends the shared request base
 * type, so base fields travel with it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 申请付款-公共服务
 */
public class BusiApplyPayServiceReqBO extends PfscExtReqBaseBO {
	private static final long serialVersionUID = -1831554431974978710L;

	/**
	 * 联系电话
	 */
	private String contactNo;

	/**
	 * 联系人名称
	 */
	private String contactName;

	/**
	 * 供应商名称
	 */
	private String supplierName;

	/**
	 * 收款人账户
	 */
	private String recAcctName;

	/**
	 * 收款人账号
	 */
	private String receiptAcctNo;

	/**
	 * 收款人开户行名称
	 */
	private String openBankName;

	/**
	 * 付款方式
	 */
	private String payMathod;

	/**
	 * 供应商ID
	 */
	private Long supplierId;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 账期申请列表
	 */
	private List<ApplyPayBO> applyPayBOList;

	/**
	 * 供应商ID串
	 */
	private String supplierIdStr;

	/**
	 * 付款校验标识
	 */
	private String payCheckFlag;

	/**
	 * 收款单位
	 */
	private Long receiptCompany;

	/**
	 * 付款凭证
	 */
	private String payVoucher;

	/**
	 * 付款凭证名称
	 */
	private String payVoucherName;

	/**
	 * 是否线下付款
	 */
	private Boolean down;

	/**
	 * 支付渠道
	 */
	private String payChannel;

	/**
	 * 付款单号
	 */
	private String payNo;

	/**
	 * 付款状态
	 */
	private Integer payStatus;

	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getRecAcctName() {
		return recAcctName;
	}

	public void setRecAcctName(String recAcctName) {
		this.recAcctName = recAcctName;
	}

	public String getOpenBankName() {
		return openBankName;
	}

	public void setOpenBankName(String openBankName) {
		this.openBankName = openBankName;
	}

	/**
	 * Bean-property tools see this as payMathod, so renaming the accessor changes the property
	 * name they read and write.
	 */
	public String getPayMathod() {
		return payMathod;
	}

	public void setPayMathod(String payMathod) {
		this.payMathod = payMathod;
	}

	/**
	 * supplierId and supplierIdStr are set separately; neither setter touches the other, so the
	 * two can disagree.
	 */
	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReceiptAcctNo() {
		return receiptAcctNo;
	}

	public void setReceiptAcctNo(String receiptAcctNo) {
		this.receiptAcctNo = receiptAcctNo;
	}

	/**
	 * Returns the held list itself, so edits through it change this request; it may be null or
	 * empty.
	 */
	public List<ApplyPayBO> getApplyPayBOList() {
		return applyPayBOList;
	}

	public void setApplyPayBOList(List<ApplyPayBO> applyPayBOList) {
		this.applyPayBOList = applyPayBOList;
	}

	/**
	 * Null fields print as null, and each list entry prints through its own toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BusiApplyPayServiceReqBO [contactNo=");
		builder.append(contactNo);
		builder.append(", contactName=");
		builder.append(contactName);
		builder.append(", supplierName=");
		builder.append(supplierName);
		builder.append(", recAcctName=");
		builder.append(recAcctName);
		builder.append(", receiptAcctNo=");
		builder.append(receiptAcctNo);
		builder.append(", openBankName=");
		builder.append(openBankName);
		builder.append(", payMathod=");
		builder.append(payMathod);
		builder.append(", supplierId=");
		builder.append(supplierId);
		builder.append(", remark=");
		builder.append(remark);
		builder.append(", applyPayBOList=");
		builder.append(applyPayBOList);
		builder.append("]");
		return builder.toString();
	}

	public String getSupplierIdStr() {
		return supplierIdStr;
	}

	public void setSupplierIdStr(String supplierIdStr) {
		this.supplierIdStr = supplierIdStr;
	}

	public String getPayCheckFlag() {
		return payCheckFlag;
	}

	public void setPayCheckFlag(String payCheckFlag) {
		this.payCheckFlag = payCheckFlag;
	}

	/**
	 * A Long, unlike the string account fields above, and null until set.
	 */
	public Long getReceiptCompany() {
		return receiptCompany;
	}

	public void setReceiptCompany(Long receiptCompany) {
		this.receiptCompany = receiptCompany;
	}

	public String getPayVoucher() {
		return payVoucher;
	}

	public void setPayVoucher(String payVoucher) {
		this.payVoucher = payVoucher;
	}

	public String getPayVoucherName() {
		return payVoucherName;
	}

	public void setPayVoucherName(String payVoucherName) {
		this.payVoucherName = payVoucherName;
	}

	/**
	 * Boxed Boolean that is null until set, so unboxing it in a condition throws
	 * NullPointerException; Boolean.TRUE.equals(getDown()) treats null as false.
	 */
	public Boolean getDown() {
		return down;
	}

	public void setDown(Boolean down) {
		this.down = down;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	/**
	 * Boxed Integer, null until set; unboxing a null status into an int throws
	 * NullPointerException.
	 */
	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}
}
