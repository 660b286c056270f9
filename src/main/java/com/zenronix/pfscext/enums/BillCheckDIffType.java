/*
 * Classifies a reconciliation mismatch as extra orders, missing orders or an amount difference,
 * each keyed by a one-digit string code. getInstance turns the stored code back into a constant.
 */
package com.zenronix.pfscext.enums;

public enum BillCheckDIffType implements BaseEnums {

    MORE("1", "结算多订单"),
    LESS("2", "结算少订单"),
    FEE("3", "金额不一致"),
    ;

    private String groupName;
    private String code;
    private String codeDescr;

    BillCheckDIffType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }

    /**
     * 通过code获取枚举
     *
     * @param code 枚举编码
     * @return com.zenronix.pfscext.enums.BillCheckDIffType
     */
    public static BillCheckDIffType getInstance(String code) {
        // Linear scan. A null or unknown code, for example "0" or "4", returns null, so callers
        // must handle the miss.
        for (BillCheckDIffType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }


    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }

}
