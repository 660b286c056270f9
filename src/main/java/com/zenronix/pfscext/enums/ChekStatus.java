/*
 * Maps three codes to constants under the D_BILL_APPLY_INFO_BILL_STATUS group, which BillStatus
 * and BillStatus1 also use, with a lookup by code.
 */
package com.zenronix.pfscext.enums;

public enum ChekStatus implements BaseEnums {
    /**
     * The declaration order is 03, 01, 02, so ordinal 0 is code 03. Sort or persist by getCode(),
     * not by ordinal or natural enum order.
     */
    NO_APPLY("03", "未提票"),
    SENDING_BILL("01", "已提票"),
    SEND_BILL("02", "部分已提票");

    private String groupName = "D_BILL_APPLY_INFO_BILL_STATUS";

    private String code;

    private String codeDescr;

    ChekStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public static ChekStatus getInstance(String val) {
        for (ChekStatus _temp : ChekStatus.values()) {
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
