/*
 * Identifies the channel that performed a bill operation: a scheduled task, the PC client or a
 * WeChat mini program. Here code and desc are final, and getGroupName returns a literal group name
 * instead of a field.
 */
package com.zenronix.pfscext.enums;

public enum FscBillBusiSystem implements BaseEnums {
    TASK("0", "定时任务自动操作"),
    PC("1", "PC端操作"),
    WECHAT_APP("2", "微信小程序"),
    ;

    private final String code;
    private final String desc;


    FscBillBusiSystem(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Named instance rather than getInstance. It scans in declaration order and returns null for
     * null or unknown codes such as "3".
     */
    public static FscBillBusiSystem instance(String code) {
        for (FscBillBusiSystem o : values()) {
            if (o.getCode().equals(code)) {
                return o;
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
        return "FSC_BILL_BUSI_SYSTEM";
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
