/*
 * Contract types, each with a code, a label and a third string shared across several codes. Codes
 * 1 and 2 share "1", codes 3 and 4 share "2", and code 5 alone has "3". getInstance resolves by
 * code only and never by that shared value.
 */
package com.zenronix.pfscext.enums;

/**
 * 合同类型表枚举
 */
public enum CtrantType implements BaseEnums {
    /**
     * 原料煤
     */
    RAW_COAL("1", "原料煤", "1"),
    /**
     *化工原料开票
     */
    CHEMICAL("2", "化工原料开票", "1"),

    /**
     * 化工原料入库单
     */
    CHEMICAL_STORE("3","化工原料入库单", "2"),

    /**
     * 非寄存物资
     */
    NON_HOSTED("4","非寄存物资", "2"),

    /**
     * 寄存物资
     */
    HOSTED("5","寄存物资", "3");

    private String code;

    private String desc;

    /**
     * Not unique across constants, so it cannot serve as a lookup key.
     */
    private String ctrantType;

    private String groupName;

    CtrantType(String code, String desc, String ctrantType) {
        this.code = code;
        this.desc = desc;
        this.ctrantType = ctrantType;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getCtrantType() {
        return ctrantType;
    }

    /**
     * Returns null early on null input; the loop would also give null, so the guard only skips the
     * scan.
     */
    public static CtrantType getInstance(String code) {
        if (code == null) {
            return null;
        }
        for (CtrantType o : CtrantType.values()) {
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

    /**
     * Returns the same label as getDesc.
     */
    @Override
    public String getDescr() {
        return desc;
    }
}
