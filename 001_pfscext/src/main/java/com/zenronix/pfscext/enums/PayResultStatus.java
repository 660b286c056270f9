/*
 * Payment result statuses in the PAY_STATUS group, each pairing a two-digit string code with a
 * Chinese description.
 */
package com.zenronix.pfscext.enums;

public enum PayResultStatus implements BaseEnums{
    APPLYING ("01", "申请中"),
    CANCEL("02","作废"),
    SUCCESS("03","付款成功"),
    FAILED("04","付款失败"),
    PAY_CONFIRMED("05","付款成功待确认");
    private String groupName = "PAY_STATUS";
    private String code;
    private String codeDescr;

    PayResultStatus(String code,String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getGroupName() {
        return this.groupName;
    }
    public String getCode(){
        return code;
    }

    public String getCodeDescr(){
        return codeDescr;
    }

    /**
     * Returns the constant whose code equals the argument exactly, e.g. "03" gives SUCCESS; a code
     * without the leading zero such as "3", or null, gives null.
     */
    public static PayResultStatus getInstance(String code){
        for(PayResultStatus o : PayResultStatus.values()){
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
