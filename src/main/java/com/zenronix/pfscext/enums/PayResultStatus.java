/*
 * Lists payment result statuses under the group PAY_STATUS by two-digit code and label, and
 * getInstance resolves a stored code to its constant.
 */
package com.zenronix.pfscext.enums;

public enum PayResultStatus implements BaseEnums {
    NOT_PAY("00", "未付款"),
    APPLYING("01", "付款中"),
    CANCEL("02", "作废"),
    SUCCESS("03", "付款成功"),
    FAILED("04", "付款失败"),
    PAY_CONFIRMED("05", "付款成功待确认"),
    /**
     * PAY_FAILED uses 99, so the codes run from 00 to 05 and then jump to 99.
     */
    PAY_FAILED("99", "核销失败");

    private String groupName = "PAY_STATUS";
    private String code;
    private String codeDescr;

    PayResultStatus(String code, String codeDescr) {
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
     * Returns null for an unknown or null code, so callers must check the result before calling
     * instance methods on it.
     */
    public static PayResultStatus getInstance(String code){
        for (PayResultStatus i : values()){
            if (i.getCode().equals(code)){
                return i;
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
