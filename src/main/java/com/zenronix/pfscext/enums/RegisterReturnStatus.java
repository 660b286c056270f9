/*
 * Status of an invoice-return register entry. It moves through uncommitted, committed, returning,
 * returned and received ("01" to "05"), plus cancelled ("99"). getInstance maps a stored code to a
 * constant; getCodeAsString and getDescr expose the code and the description.
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 退票登记表状态
 */

public enum RegisterReturnStatus implements BaseEnums {

    RETURN_STATUS_UNCOMMITED("01", "未提交"),
    RETURN_STATUS_COMMITED("02", "已提交"),
    RETURN_STATUS_RETURNING("03", "退票中"),
    RETURN_STATUS_RETURNED("04", "已退票"),
    RETURN_STATUS_HAVED("05", "已收票"),
    RETURN_STATUS_CANCEL("99", "已取消");

    private String groupName;
    private String code;
    private String codeDescr;

    RegisterReturnStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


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
     * Matches the code string exactly. "99" gives RETURN_STATUS_CANCEL, and an unknown or null
     * code returns null.
     */
    public static RegisterReturnStatus getInstance(String code) {
        for (RegisterReturnStatus o : values()) {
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
