/*
 * Maps codes "0", "1" and "2" to constants labelled 30, 60 and 90 days. The code is an index, not
 * the number of days.
 */
package com.zenronix.pfscext.enums;

public enum DayTypes implements BaseEnums {

    Thirty("0", "30天"),
    Sixty("1", "60天"),
    Ninety("2", "90天");

    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    DayTypes(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Example: "1" returns Sixty, but "60" returns null because a day count is not a code.
     */
    public static DayTypes getInstance(String code) {
        for (DayTypes o : DayTypes.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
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
