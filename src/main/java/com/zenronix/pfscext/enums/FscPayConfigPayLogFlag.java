/*
 * Maps pay-configuration change-log flag codes "1" to "5" to constants and descriptions. instance
 * and desc scan values() for an exact match and return null otherwise.
 */
package com.zenronix.pfscext.enums;

/**
 * 支付维度的变更记录
 *
 */
public enum FscPayConfigPayLogFlag implements BaseEnums {

    /**
     * There is no code "0" here, although FscConstants.PayLogFlag defines CHANGE_RECORD as "0", so
     * instance("0") returns null.
     */
    ADD("1","新增"),
    DEL("2","删除"),
    EDIT("3","修改"),
    EDIT_BF("4","修改前"),
    EDIT_AF("5","修改后");

    private final String code;

    private final String desc;

    FscPayConfigPayLogFlag(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static FscPayConfigPayLogFlag instance(String code) {
        for (FscPayConfigPayLogFlag o : FscPayConfigPayLogFlag.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        for (FscPayConfigPayLogFlag o : FscPayConfigPayLogFlag.values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_PAY_CONFIG_PAY_LOG_FLAG";
    }

    @Override
    public String getCodeAsString() {
        // code is already a String, so toString returns the same text; ADD gives "1".
        return code.toString();
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
