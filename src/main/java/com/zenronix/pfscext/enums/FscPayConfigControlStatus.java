/*
 * Maps the control-status codes "0", "1" and "2" to normal, warning and restricted. These match
 * the second digit of FscConstants.FscOrgControlStatusBox codes. instance and desc scan values()
 * and return null on a miss.
 */
package com.zenronix.pfscext.enums;

import org.springframework.util.StringUtils;

/**
 * 支付配置管控状态
 *
 */
public enum FscPayConfigControlStatus implements BaseEnums {

    NORMAL("0", "正常"),
    WARNING("1", "预警"),
    RESTRICTED("2", "受限");

    private final String code;

    private final String desc;

    FscPayConfigControlStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Has no empty check but still returns null for a null or unmatched code, because equals never
     * matches them.
     */
    public static FscPayConfigControlStatus instance(String code) {
        for (FscPayConfigControlStatus o : FscPayConfigControlStatus.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        // Spring's StringUtils.isEmpty is true only for null or "", so a blank code such as " "
        // still goes through the loop and returns null there.
        if(StringUtils.isEmpty(code)){
            return null;
        }
        for (FscPayConfigControlStatus o : FscPayConfigControlStatus.values()) {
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
        // This group name is unique to this enum, so its codes do not overlap with other groups.
        return "FSC_PAY_CONFIG_CONTROL_STATUS";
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
