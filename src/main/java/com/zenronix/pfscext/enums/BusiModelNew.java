/*
 * Uses the same "0" and "1" codes and constant names as BusiModel, but with different descriptions
 * and the group BUSIES_MODEL_NEW, so only the group name tells the two enums apart. There is no
 * getCodeAsInt here. getInstance returns null when no code matches, including for null.
 */
package com.zenronix.pfscext.enums;

/**
 * 签约模式
 */
public enum BusiModelNew implements BaseEnums {
    TRADE_MODEL("0", "统签模式"),
    MATCH_UP_MODEL("1", "分签模式");

    private String groupName = "BUSIES_MODEL_NEW";
    private String code;
    private String codeDescr;

    BusiModelNew(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public static BusiModelNew getInstance(String code) {
        for (BusiModelNew o : BusiModelNew.values()) {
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

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
