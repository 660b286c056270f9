/*
 * Classifies the party behind a flow by one-digit codes 1 to 5: external person, external company,
 * internal person, internal company or mall operations. getInstance and desc resolve a stored code
 * to the constant or its label.
 */
package com.zenronix.pfscext.enums;

public enum FlowType implements BaseEnums {
    OUT_PER("1", "外部个人"),
    OUT_COMPANY("2", "外部企业"),
    IN_PERSONAL("3", "内部个人"),
    IN_COMPANY("4", "内部企业"),
    OPER_COMPANY("5", "商城运营"),;

    private String groupName;
    private String code;
    private String codeDescr;

    FlowType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.FlowType
     */
    public static FlowType getInstance(String code) {
        // Returns null for null or unmatched input such as "0" or "6".
        for (FlowType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        // Early return for null, although the loop would also end at null for that input.
        if(code == null) {
            return null;
        }
        for (FlowType o : values()) {
            // For example, desc("5") returns 商城运营.
            if (o.getCode().equals(code)) {
                return o.getDescr();
            }
        }
        return null;
    }

    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }


}
