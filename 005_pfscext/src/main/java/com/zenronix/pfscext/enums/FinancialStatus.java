/*
 * Gives each status code of the D_WORKFLOW_DATA_FINANCIAL_STATUS group a constant and a
 * description, with getInstance for the reverse lookup from a stored code.
 */
package com.zenronix.pfscext.enums;

public enum FinancialStatus implements BaseEnums {
	// D_WORKFLOW_DATA_FINANCIAL_STATUS
	// 01 队列中
	// 02 已发送财务
	// 03 发送财务失败 
	// 11 库存商品结转单已发送
	// 12 收入计算单已发送
	// 21 业务受理成功
	// 22 业务受理失败
    NO_SEND("01", "队列中"),
    SEND_SUCCESS("02", "已发送财务"),
    SEND_FAIL("03", "发送财务失败"),
    SEND_SUCCESS_1("11", "库存商品结转单已发送"),
    SEND_SUCCESS_2("12", "收入计算单已发送"),
    SUCCESS("21", "业务受理成功"),
    FAIL("22", "业务受理失败");

    /**
     * Initialised per constant, giving all seven constants the same group name.
     */
    private String groupName = "D_WORKFLOW_DATA_FINANCIAL_STATUS";

    private String code;

    private String codeDescr;

    FinancialStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Searches linearly by code. The codes are not contiguous, so "04" or "13" finds nothing and,
     * like null, returns null.
     */
    public static FinancialStatus getInstance(String val) {
        for (FinancialStatus _temp : FinancialStatus.values()) {
            if (_temp.getCode().equals(val)) {
                return _temp;
            }
        }
        return null;
    }

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	@Override
	public String getCodeAsString() {
		return this.code;
	}

	@Override
	public String getDescr() {
		return this.codeDescr;
	}
}
