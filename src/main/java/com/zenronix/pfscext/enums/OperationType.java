/*
 * Billing operation types coded "1" to "5" in the FSC_BILLING_OPERATION_TYPE group, with the
 * description exposed through both getDesc and getDescr.
 */
package com.zenronix.pfscext.enums;

public enum OperationType implements BaseEnums {
    BILLING("1", "开票", ""),
    MODIFY("2", "修改", ""),
    CONFIRM("3", "确认", ""),
    SHOW("4", "查看", ""),
    PREVIEW("5", "预览", "");

    private String code;
    private String desc;
    /**
     * Set from the third constructor argument. Each constant passes an empty string, so
     * getCurrentType returns "" for all five.
     */
    private String currentType;
    private String groupName = "FSC_BILLING_OPERATION_TYPE";

    OperationType(String code, String desc, String currentType) {
        this.code = code;
        this.desc = desc;
        this.currentType = currentType;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getCurrentType() {
        return currentType;
    }

    /**
     * Returns null for a null code before scanning, though the scan alone would also give null
     * there, since equals(null) is false. Codes are single digits, so "01" does not match BILLING.
     */
    public static OperationType getInstance(String code) {
        if (code == null) {
            return null;
        }

        for(OperationType o : OperationType.values()) {
            if(o.getCode().equals(code)) {
                return o;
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
        return this.desc;
    }
}
