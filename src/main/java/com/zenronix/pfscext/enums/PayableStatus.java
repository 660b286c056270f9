/*
 * Maps payable status codes to Chinese descriptions as BaseEnums; getInstance scans values() in
 * declaration order and returns the first constant whose code matches exactly.
 */
package com.zenronix.pfscext.enums;

/**
 * Codes start at "01", and "05" has no constant, so getInstance("00") and getInstance("05") both
 * return null.
 */
public enum PayableStatus implements BaseEnums {
    WAIT_APPLY("00", "待申请"),
    PENDING("01","待付款"),
    PAYING("02","部分付款"),
    SUCCESS("03","已完成"),
    TERMINATION("04","已终止"),
    PIDNG_DEALING("06", "付款申请处理中"),
    PAY_CONFIRMED("07", "付款待确认"),
    /**
     * PAYINGS is declared last with code 05, so values() and ordinal() order differ from code
     * order.
     */
    PAYINGS("05", "付款中")
    ;
    /**
     * Never assigned, so getGroupName() returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    PayableStatus(String code, String codeDescr) {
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

    public static PayableStatus getInstance(String code){
        for (PayableStatus o : PayableStatus.values()){
            // getCode() is never null for these constants, so a null argument yields null rather
            // than an exception; matching is exact.
            if (o.getCode().equals(code)){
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
