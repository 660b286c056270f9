/*
 * Maps the business-mode codes "0" and "1" to enum constants. getInstance scans values() for an
 * exact string match and returns null for an unknown or null code. Every constant reports the
 * group BUSIES_MODEL.
 */
package com.zenronix.pfscext.enums;

/**
 * 业务模式
 */
public enum BusiModel implements BaseEnums {
    TRADE_MODEL("0","贸易模式"),
    MATCH_UP_MODEL("1","撮合模式");

    private String groupName = "BUSIES_MODEL";
    private String code;
    private String codeDescr;

    BusiModel(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Parses the string code, so TRADE_MODEL gives 0 and MATCH_UP_MODEL gives 1, the same values
     * as FscConstants.BusiModel.
     */
    public Integer getCodeAsInt() {
        return Integer.valueOf(code);
    }

    public static BusiModel getInstance(String code) {
        for(BusiModel o : BusiModel.values()) {
            if(o.getCode().equals(code)) {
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
