/*
 * Maps letter codes of business documents to constants with descriptions. getInstance turns a
 * stored code back into a constant, and the BaseEnums overrides expose the code and description.
 */
package com.zenronix.pfscext.enums;

public enum BillType implements BaseEnums {

    /**
     * The empty body after each constant makes it an anonymous subclass, so getClass() differs
     * from BillType.class. Use getDeclaringClass() when comparing types.
     */
    INVOICE_NOTIFYCATION("KPTZ", "开票通知单") {},
    PAYABLE_ACCOUNT("YFZK", "应付账款单") {},
    RECVABLE_ACCOUNT("YSZK", "应收账款单") {},
    PAY_APPLICATION("FKSQ", "付款申请单") {},
    PURCHASE_STORAGE("CGRK", "采购入库单") {},
    MATERIAL_COLLECT("WZHZ", "物资汇总单") {},
    INVOICE_APPLICATION("KPSQ", "开票申请单") {},
    STOCK_OUT("XCKD", "出库单") {},
    ORDER_ID("ZFLS", "询比价支付流水") {},
    INCOME_CALC("SRJS", "供应商缴费收入计算单") {},
    INVOICE_RETURN("TPSQ", "退票申请单") {},
    INVOICE_RETURN_REGISTER("TPDJD", "退票登记单") {},
    SERVICE_REQ_LOG("QQRZ", "服务请求日志")  {}
    ;
    private String groupName;

    private String code;

    private String codeDescr;

    BillType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    /**
     * Returns null for every constant, since nothing assigns groupName.
     */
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
     * Matches the code exactly and case-sensitively, so "kptz" or null returns null.
     */
    public static BillType getInstance(String code) {
        for (BillType _temp : BillType.values()) {
            if (_temp.getCode().equals(code)) {
                return _temp;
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
