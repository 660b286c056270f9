/*
 * Maps a string code to one of three source kinds with a description, exposes them through the
 * BaseEnums accessors, and uses getInstance to turn a stored code back into its constant.
 */
package com.zenronix.pfscext.enums;

public enum Source implements BaseEnums{
    NORMAL("1","协议"),
    SPECIAL("2","第三方电商"),
    NORMAL_ELC("3","无协议")
    ;
    private String groupName;
    private String code;
    private String codeDescr;


    Source(String code,String codeDescr){
        this.code=code;
        this.codeDescr=codeDescr;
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
     * Linear scan using equals. An unknown or null code returns null instead of throwing, so
     * callers must check the result.
     */
    public static Source getInstance(String code){
        for(Source o: Source.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        return this.code+"";
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
