/*
 * Charge status of an order-line record. VALID carries "1" and INVALID carries "0"; getInstance
 * converts a stored code back to a constant.
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 订单明细挂账状态表 挂账状态
 */
public enum SaleItemApplyInfoStatus implements BaseEnums {

    VALID("1", "有效"),
    INVALID("0", "无效");

    private String groupName;
    private String code;
    private String codeDescr;

    SaleItemApplyInfoStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact string match. "0" gives INVALID, and any other value, including null or "00", gives
     * null.
     */
    public static SaleItemApplyInfoStatus getInstance(String code) {
        for (SaleItemApplyInfoStatus o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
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
