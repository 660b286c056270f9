/*
 * Maps ledger item-type codes "00" to "08" to labelled constants covering receivables, fees,
 * deposits and balance movements. getInstance turns a stored code back into its constant.
 */
package com.zenronix.pfscext.enums;

public enum ItemType implements BaseEnums {

    RECEIVABLE("00", "应收货款"),
    TRANSACTION_SERVICE_FEE("01", " 成交服务费"),
    GUARANTEE_PAYMENT_FREEZE("02", "担保支付冻结"),
    BALANCE_RECHARGE("03", "余额充值"),
    WITHDRAWAL_OF_BALANCE("04", "余额提现"),
    DEPOSIT("05", "缴纳保证金"),
    PROJECT_QUOTA_OCCUPATION("06", "项目额度占用"),
    REFUND_OF_DEPOSIT("07", "退还保证金"),
    /**
     * Codes are two characters, so "8" does not resolve to this constant; only "08" does.
     */
    Deduction("08", "成交服务费划勾");


    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    ItemType(String code, String codeDescr) {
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

    /**
     * Returns the same value as getDescr.
     */
    public String getCodeDescr() {
        return codeDescr;
    }

    public static ItemType getInstance(String code) {
        for (ItemType o : ItemType.values()) {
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
