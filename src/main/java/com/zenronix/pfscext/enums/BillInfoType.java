/*
 * Maps bill-information status codes "1" to "10" to labelled constants, and getInstance resolves a
 * stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum BillInfoType implements BaseEnums {
    BECONFIRMED("1","待确认(供应商方)"),
    BECONFIRMEDC("2","待确认(采购单位方)"),
    SUBMITTED("3","已提交"),
    CANCELED("4","已取消"),
    REISSUED("5","已开票"),
    RETURNED("6","已退回"),
    SIGNED("7","已签收"),
    ENTERTAINED("8","已受理"),
    DEFERRED("9","延期收票"),
    /**
     * This is the only two-character code. Matching uses whole-string equality, so "10" matches
     * here and "1" matches only BECONFIRMED.
     */
    HASEASED("10","已挂账 ");
    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    BillInfoType(String code, String codeDescr) {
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

    public static BillInfoType getInstance(String code) {
        for (BillInfoType o : BillInfoType.values()) {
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
