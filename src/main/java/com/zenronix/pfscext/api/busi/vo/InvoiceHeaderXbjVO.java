/*
 * Holds one invoice header record as a Serializable bean with plain accessors and a toString for
 * logging: the title, billId, company name, num, address, phone and bank fields. Nothing is
 * validated or derived. type and mainFlag are stored as given, so codes other than the documented
 * ones pass through unchanged.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;

/**
 * 小步进-供应商开票单抬头
 */
public class InvoiceHeaderXbjVO implements Serializable{
	  /**
	  * 序列化
	  */
	 private static final long serialVersionUID = 1L;
	
	 /**
	 * 主键，单位编号/账户编号
	 */
	 private String billId;
	
	/**
	 * 发票抬头
	 */
	private String invoiceTitle;
	
	 /**
	  * 公司名称
	  */
	 private String compName;
	
	 /**
	  * 纳税人识别号
	  */
	 private String num;
	
	 /**
	  * 地址
	  */
	 private String address;
	
	 /**
	  * 电话
	  */
	 private String tel;
	
	 /**
	  * 开户银行
	  */
	 private String bankName;
	
	 /**
	  * 银行帐号
	  */
	 private String bankAcct;
	
	 /**
	  * 类型：1公司，2个人
	  */
	 private Integer type;
	
	 /**
	  * 主标记
	  */
	 private Integer mainFlag;
	
	 /**
	  * Static accessor for the fixed serialVersionUID. Keeping that constant at 1L lets Java
	  * serialization read data written before compatible changes such as added fields. Changing a
	  * field's type still breaks reading older data.
	  */
	 public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getCompName() {
		return compName;
	}

	public String getNum() {
		return num;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankAcct() {
		return bankAcct;
	}

	public Integer getType() {
		return type;
	}

	public Integer getMainFlag() {
		return mainFlag;
	}

	public String getBillId() {
		return billId;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankAcct(String bankAcct) {
		this.bankAcct = bankAcct;
	}

	/**
	 * No range check: the documented values 1 and 2 are not enforced, and null is accepted.
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	public void setMainFlag(Integer mainFlag) {
		this.mainFlag = mainFlag;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	@Override
	public String toString() {
		// Prints invoiceTitle first and billId last, an order that differs from the field
		// declarations, so log lines show the key at the end.
		StringBuilder builder = new StringBuilder();
		builder.append("InvoiceHeaderXbjVO [invoiceTitle=");
		builder.append(invoiceTitle);
		builder.append(", compName=");
		builder.append(compName);
		builder.append(", num=");
		builder.append(num);
		builder.append(", address=");
		builder.append(address);
		builder.append(", tel=");
		builder.append(tel);
		builder.append(", bankName=");
		builder.append(bankName);
		builder.append(", bankAcct=");
		builder.append(bankAcct);
		builder.append(", type=");
		builder.append(type);
		builder.append(", mainFlag=");
		builder.append(mainFlag);
		builder.append(", billId=");
		builder.append(billId);
		builder.append("]");
		return builder.toString();
	}
	
}
