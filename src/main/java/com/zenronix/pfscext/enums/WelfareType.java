/*
 * Holds the two welfare-fee types, labour union and company, each with a string code and a
 * description, and maps a code back to its type.
 */
package com.zenronix.pfscext.enums;

/**
 * @description: 福利费类型
 */
public enum WelfareType implements BaseEnums {

    /**
     * NO_APPLY 工会
     * APPLIED 公司
     */
    NO_APPLY("1","工会"),
    APPLIED("2","公司");
    /**
     * 分组名
     */
    private String groupName = "";
    /**
     * 枚举编码
     */
    private String code;
    /**
     * 枚举值
     */
    private String codeDescr;
    WelfareType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares codes exactly, so "1" returns NO_APPLY, "2" returns APPLIED, and any other value or
     * null returns null.
     */
    public static WelfareType getInstance(String code){
        for(WelfareType o:WelfareType.values()){
            if(o.getCode().equals(code)){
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
