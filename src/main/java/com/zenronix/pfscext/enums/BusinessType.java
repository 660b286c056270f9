/*
 * Lists the two-digit business-type codes of the BUSINESS_TYPE group, with getInstance mapping a
 * stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum BusinessType implements BaseEnums {
    /**
     * Codes run from 10 to 93 with gaps, so ordinal() does not correspond to the code. Persist
     * getCode(), not the ordinal.
     */
    BANK_PUSH_RECEIVE("10", "自动收款"),
    BILL_RECEIVE("11", "手工票据收款"),
    MANUAL_RECEIVE("12", "手工收款"),
    XBJ_DISTRIBUTE_FEE_MANUAL_BILL_RECEIVE("13", "询比价配送业务手工票据收款"),
    XBJ_DISTRIBUTE_FEE_MANUAL_RECEIVE("14", "询比价配送业务手工收款"),
    XBJ_DISTRIBUTE_FEE_RECEIVE("15", "询比价配送业务自动收款"),
    PLAT_FEE_RECEIVE("16","平台使用费收款"),
    SERVICE_FEE_RECEIVE("17", "成交服务费收款"),
    ORDER_PAY("20", "订单支付"),
    REFUND("21", "退款"),
    STOCK_IN("24", "入库记账"),
    STOCK_OUT("26", "出库记账"),
    OVER_DRAFT("35", "透支"),
    GUARANTEE_MONEY("40", "质保金"),
    RE_CHARGE("44", "充值"),
    ACCOUNT_REGULATION("90", "调账"),
    BANK_RECONCILIATION("92", "银行单边调账"),
    MALL_RECONCILIATION("93", "商城单边调账");

    /**
     * Initialised per constant, so every constant reports the same group name.
     */
    private String groupName = "BUSINESS_TYPE";

    private String code;

    private String codeDescr;

    BusinessType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Searches linearly by code. A gap code such as "22", or null, returns null.
     */
    public static BusinessType getInstance(String val) {
        for (BusinessType _temp : BusinessType.values()) {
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
