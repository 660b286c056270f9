/*
 * Encodes a yes/no write-off flag as the string codes "1" and "0" with descriptions, read through
 * the BaseEnums getters.
 */
package com.zenronix.pfscext.enums;

public enum DzcsWriteOffFlag implements BaseEnums {
    YES("1", "是"), NO("0", "否");

    DzcsWriteOffFlag(String code, String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }
    /** 分组名 */
    private String groupName;
    /**
     * 代码
     */
    private String code;

    /**
     * 描述
     */
    private String codeDescr;
    public String getCode(){
        return code;
    }

    /**
     * Returns YES for "1", NO for "0" and null for anything else, including null, so a missing
     * flag is not treated as NO.
     */
    public  static DzcsWriteOffFlag getInstance(String code){
        for (DzcsWriteOffFlag o : DzcsWriteOffFlag.values()) {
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
