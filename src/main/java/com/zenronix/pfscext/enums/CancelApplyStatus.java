/*
 * States of a cancellation request, keyed by single-digit string codes in the group
 * D_CANCEL_APPLY_INFO_STATUS: applying, passed or rejected. getInstance maps a stored code back to
 * a constant.
 */
package com.zenronix.pfscext.enums;

public enum CancelApplyStatus implements BaseEnums {
    /**
     * 0 取消申请中
     */
    APPLYING("0", "取消申请中"),

    /**
     * 1  已通过
     */
    PASSED("1", "已通过"),


    /**
     * 2 已驳回
     */
    REJECT("2", "已驳回"),;

    private String groupName = "D_CANCEL_APPLY_INFO_STATUS";
    private String code;
    private String codeDescr;

    CancelApplyStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


    public String getCode() {
        return code;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.CancelApplyStatus
     */
    public static CancelApplyStatus getInstance(String code) {
        // Returns null for null or unknown codes such as "00" or "3". A request still in progress
        // is code "0".
        for (CancelApplyStatus o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCodeAsString() {
        return code;
    } 

    public String getDescr() {
        return codeDescr;
    }

}
