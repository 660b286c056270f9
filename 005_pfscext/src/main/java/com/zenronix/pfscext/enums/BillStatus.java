/*
 * Maps the two-character codes of the D_BILL_APPLY_INFO_BILL_STATUS group to constants with
 * descriptions, and maps codes back to constants through getInstance. BaseEnums callers read the
 * group, code and description through the three overrides.
 */
package com.zenronix.pfscext.enums;

public enum BillStatus implements BaseEnums {
	//D_BILL_APPLY_INFO_BILL_STATUS	        
//	 00	已申请
//	 01	已受理
//	 02	开票中
//	 03	已开票
//	 05	发票作废
//	 06	部分退票
//	 07	全部退票
//	 97	线下开票
//	 99	已取消

    NO_APPLY("00", "已申请"),
    APPLIED("01", "已受理"),
    SENDING_BILL("02", "开票中"),
    SEND_BILL("03", "已开票"),
    INVOICE_INVALID("05", "发票作废"),
    INVOICE_RETURN_PART("06", "部分退票"),
    INVOICE_RETURN("07", "全部退票"),
    OFFLINE_BOOKING("97", "线下开票"),
    CANCEL_APPLY("99", "已取消");

    /**
     * Initialised per constant, so all nine constants report the same group name.
     */
    private String groupName = "D_BILL_APPLY_INFO_BILL_STATUS";

    private String code;

    private String codeDescr;

    BillStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals val. A null,
     * unknown or gap code such as "04" yields null rather than an exception, so callers must check
     * the result.
     */
    public static BillStatus getInstance(String val) {
        for (BillStatus _temp : BillStatus.values()) {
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
