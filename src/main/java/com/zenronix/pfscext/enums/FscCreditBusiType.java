package com.zenronix.pfscext.enums;

/**
 * 信用业务类型 统计用，需调整也由页面自行控制
 *
 */
public enum FscCreditBusiType implements BaseEnums {

    /**
     * Codes "0" to "3" overlap with FscCreditBusiCategory codes, but live under their own group name.
     */
    ORD("0", "普通订单"),
    ORD_FL("1", "福利订单"),
    ACT("2", "活动"),
    ORD_PD("3", "派单订单");

    private final String code;

    private final String desc;

    FscCreditBusiType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for an unknown or null code.
     */
    public static FscCreditBusiType instance(String code) {
        for (FscCreditBusiType o : FscCreditBusiType.values()) {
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
        // This differs from FscCreditBusiCategory's group, so the group name tells
        // the two enums apart.
        return "FSC_CREDIT_BUSI_TYPE";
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
