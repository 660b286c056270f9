/*
 * Models a yes/no flag with Integer codes 1 and 0, with lookups to the constant or the label and
 * the BaseEnums overrides under FSC_YES_OR_NO.
 */
package com.zenronix.pfscext.enums;

public enum YesOrNo implements BaseEnums {

    YES(1, "是"),

    NO(0, "否");

    private YesOrNo(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private Integer code;

    private String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_YES_OR_NO";
    }

    /**
     * Integer.equals compares values rather than references, so any Integer 1 finds YES, while
     * null or 2 gives null.
     */
    public static YesOrNo instance(final Integer code) {
        for (YesOrNo o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    public static String desc(final Integer code) {
        for (YesOrNo o : values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }

        return null;
    }

    @Override
    public String  getCodeAsString() {
        // Renders the Integer as decimal text, so YES gives "1" and NO gives "0".
        return code.toString();
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
