/*
 * States of an invoice return request under group INVOICE_RETURN_STATUS. Codes 01 to 04 cover
 * approval through return, 11 to 13 track the billing that follows, and 98 and 99 mark rejection
 * and cancellation.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票退票状态
 */

public enum InvoiceReturnStatus implements BaseEnums {
	TO_APPROVE("01", "待审批"),
	TO_RETURN("02", "待退票"),
	RETURNING("03", "退票中"),
	RETURNED("04", "已退票"),
	TO_BILL("11", "待开票"),
	BILLING("12", "开票中"),
	BILLED("13", "已开票"),
	REJECTED("98","驳回"),
	CANCELED("99", "已取消");

	private String groupName = "INVOICE_RETURN_STATUS";
	private String code;
	private String codeDescr;

	InvoiceReturnStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Codes 05 to 10 and 14 to 97 have no constant and come back as null, as does a null code.
	 */
	public static InvoiceReturnStatus getInstance(String code) {
		for (InvoiceReturnStatus item : values()) {
			if (item.getCode().equals(code)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	@Override
	public String getCodeAsString() {
		return code;
	}

	@Override
	public String getDescr() {
		return codeDescr;
	}
}
