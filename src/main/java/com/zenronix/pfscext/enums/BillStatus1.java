/*
 * Defines a second code set filed under the same D_BILL_APPLY_INFO_BILL_STATUS group as
 * BillStatus, with a lookup by code. Here the codes 01 to 04 carry different descriptions.
 */
package com.zenronix.pfscext.enums;

public enum BillStatus1 implements BaseEnums {
	//D_BILL_APPLY_INFO_BILL_STATUS
//	 01	待确认 
//	 02	待开票 
//	 03	已提票 
//	 04	部分已提票

    NO_APPLY("01", "待确认"),
    APPLIED("02", "待开票"),
    SENDING_BILL("03", "已提票"),
    SEND_BILL("04", "部分已提票");

    private String groupName = "D_BILL_APPLY_INFO_BILL_STATUS";

    private String code;

    private String codeDescr;

    BillStatus1(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Resolves only against this enum, so "01" gives NO_APPLY here but APPLIED from
     * BillStatus.getInstance. Pick the enum that matches the stored data.
     */
    public static BillStatus1 getInstance(String val) {
        for (BillStatus1 _temp : BillStatus1.values()) {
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
