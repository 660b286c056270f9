/*
 * Five reconciliation states coded "0" to "4": not yet reconciled, in agreement, in disagreement,
 * and two mall-side states (not accepted, after-sale in progress). The string code is the stored
 * form; getInstance restores the constant, and the BaseEnums getters expose the code, the
 * description and the group "RECONCIL_STATUS".
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 对账状态 枚举
 */
public enum ReconciliationStatus implements BaseEnums {

    NOT_RECONCILED("0", "未对账"),
    AGREEMENT("1", "对账一致"),
    DISAGREEMENT("2", "对账不一致"),
    NON_ACCEPTANCE("3", "商城未验收"),
    AFTER_SALE("4", "商城售后中");

    private String groupName = "RECONCIL_STATUS";
    private String code;
    private String codeDescr;

    ReconciliationStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }


    /**
     * Returns the first constant whose code equals the argument exactly. For example, "2" yields
     * DISAGREEMENT, while "02" or null yields null.
     */
    public static ReconciliationStatus getInstance(String code) {
        for (ReconciliationStatus o : values()) {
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
