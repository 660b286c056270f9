/*
 * Lists three supplier identifiers, each a digit-only string code with a description, and
 * getInstance resolves a code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum SupplierId implements BaseEnums{
    JD("100055","京东"),
    JD_FL("2022081501","京东福利"),
    JD_PC("1000550", "京东电脑")
    ;
    private String code;
    private String codeDescr;


    SupplierId(String code,String codeDescr){
        this.code=code;
        this.codeDescr=codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Codes must match exactly as strings, so "1000550" finds only JD_PC and never JD's "100055".
     * An unmatched or null code yields null.
     */
    public static SupplierId getInstance(String code){
        for(SupplierId processStatus: SupplierId.values()){
            if(processStatus.getCode().equals(code)){
                return processStatus;
            }
        }
        return null;
    }

    /**
     * Returns null explicitly, so callers that group enums by getGroupName must handle a null
     * group.
     */
    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
