/*
 * Payable statuses coded "00" to "04", each with a Chinese description; callers reach them through
 * getInstance or the BaseEnums accessors.
 */
package com.zenronix.pfscext.enums;

public enum PayableStatus implements BaseEnums{
    WAIT_APPLY ("00", "待申请"),
    PENDING("01","待付款"),
    PAYING("02","部分付款"),
    SUCCESS("03","付款成功"),
    TERMINATION("04","已终止");

    private String groupName;
    private String code;
    private String codeDescr;

    PayableStatus(String code,String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }
    public String getGroupName() {
        return this.groupName;
    }
    public String getCode(){
        return code;
    }

    /**
     * Exact-match lookup over all constants; it returns null rather than throwing when no code
     * matches, so callers must check the result.
     */
    public static PayableStatus getInstance(String code){
        for(PayableStatus o : PayableStatus.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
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
