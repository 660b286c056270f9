/*
 * Enumerates seven pay configuration record kinds with codes "0" through "6" and Chinese labels.
 * Callers map stored codes back with instance, which returns the constant, or with desc, which
 * returns only the label.
 */
package com.zenronix.pfscext.enums;

public enum FscPayConfigType  implements BaseEnums {

    DEF("0", "非例外机构数据"),

    MAIN("1", "基础配置"),

    EXT_ORG("2", "例外单位"),

    EXT_AGR("3", "例外协议"),

    EXT_CONN("4", "例外合同"),

    NO_CREDIT_AGR("5", "不受管控的协议"),

    SECONDARY_COMPANY_CHANGE("6", "二级单位调整授信额度");

    private FscPayConfigType (String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Rejects null and whitespace-only codes first, then matches exactly. The trim is used only
     * for the emptiness test, so " 3" still returns null rather than EXT_AGR.
     */
    public static FscPayConfigType  instance(final String code) {
        if(code != null && !code.trim().isEmpty()){
            for (FscPayConfigType  o : values()) {
                if (o.getCode().equals(code)) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * Lacks the blank check that instance makes, but a null or blank code still fails every
     * comparison and ends at null.
     */
    public static String desc(final String code) {
        for (FscPayConfigType  o : values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }

        return null;
    }

    private final String code;

    private final String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_PAY_CONFIG_TYPE";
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
