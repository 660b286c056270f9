/*
 * Workflow document types coded "01" to "09". They cover collection confirmations, payment
 * applications, material and outbound summaries, supplier-fee collection confirmations and income
 * calculations (including the red-reversal variant), distribution collection confirmations and
 * manual collections. All share the group "WF_BILL_TYPE" and are resolved from their stored code
 * by getInstance.
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 工作流单据类型
 */

public enum WFBillType implements BaseEnums {

	COLLECTION_CONFIRMATION("01", "收款确认单"),
	PAY_APPLICATION("02", "付款申请单"),
	PURCHASE_STORAGE("03", "物资汇总单"),
	OUTBOUND_COLLECTION("04", "出库汇总单"),
	SUPPLIER_PAY_COLLECTION_CONFIRMATION("05", "供应商缴费收款确认单"),	
	SUPPLIER_PAY_INCOME_CALC("06", "供应商缴费收入计算单"),
	DISTRIBUTE_COLLECTION_CONFIRMATION("07", "配送业务收款确认单"),
    SUPPLIER_PAY_INCOME_RED_CALC("08", "供应商缴费冲红收入计算单"),
    HANDMADE_COLLECTION("09", "手工收款单");

	private String groupName = "WF_BILL_TYPE";
	private String code;
	private String codeDescr;

	WFBillType(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * Scans in declaration order for an exact match. "08" returns SUPPLIER_PAY_INCOME_RED_CALC,
	 * while null or an unlisted code returns null.
	 */
	public static WFBillType getInstance(String code) {
		for (WFBillType o : values()) {
			if (o.getCode().equals(code)) {
				return o;
			}
		}

		return null;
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
