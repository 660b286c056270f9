/*
 * Names the two service-fee payment types by string code and label, and getInstance maps a stored
 * code back to a constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 付款类型
 */
public enum PayOrderInfoType implements BaseEnums {

	MONTH_SERVICE_FEE("0", "月度成交服务费"),
    YEAR_SERVICE_FEE("1", "年度成交服务费");

    private String groupName;
    private String code;
    private String codeDescr;

    PayOrderInfoType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the same value as getDescr, since both read codeDescr.
     */
    public String getCodeDescr() {
        return codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * A linear scan with exact matching: "1" returns YEAR_SERVICE_FEE, while "01" or null returns
     * null.
     */
    public static PayOrderInfoType getInstance(String code) {
        for (PayOrderInfoType o : PayOrderInfoType.values()) {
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
