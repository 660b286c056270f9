/*
 * Approval state of a workflow document: "01" in approval, "02" approved, "03" rejected. Lookup
 * and accessors are reported under the group "D_WORKFLOW_DATA_STATUS".
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 工作流单据状态
 */

public enum WFStatus implements BaseEnums {
	IN_THE_AUDIT("01", "审批中"),
	APPROVAL_COMPLETE("02", "审批完成"),
	REJECTED("03", "驳回");

	private String groupName = "D_WORKFLOW_DATA_STATUS";
	private String code;
	private String codeDescr;

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	WFStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	/**
	 * Exact string comparison. "03" gives REJECTED, and null or any other code gives null.
	 */
	public static WFStatus getInstance(String code) {
		for (WFStatus o : values()) {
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
