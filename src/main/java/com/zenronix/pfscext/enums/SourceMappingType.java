/*
 * Selects how a source is mapped. Code "1" looks up a sub-account, and code "2" looks up the
 * external parameters named in the description. Both exclude the platform usage fee and the
 * transaction service fee. getInstance resolves a stored code to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 1、查找子账户（不包括平台使用费和成交服务费）
 * 2、查找远光参数（不包括平台使用费和成交服务费）
 */
public enum SourceMappingType implements BaseEnums {

    MAPPING_TYPE_SUB("1", "查找子账户（不包括平台使用费和成交服务费）"),
    MAPPING_TYPE_YUANGUANG("2", "查找远光参数（不包括平台使用费和成交服务费）");

    private String groupName;
    private String code;
    private String codeDescr;

    SourceMappingType(String code, String codeDescr) {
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

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Scans both constants and returns the first whose code equals the argument. For example, "2"
     * yields MAPPING_TYPE_YUANGUANG, and null yields null.
     */
    public static SourceMappingType getInstance(String code) {
        for (SourceMappingType o : values()) {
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
