/*
 * Receipt progress of a receivable record: "01" awaiting receipt, "02" receiving, "03" received. A
 * constant is found from its code and reports the group "D_RECV_ABLE_INFO_RECV_STATUS" through
 * BaseEnums.
 */
package com.zenronix.pfscext.enums;

public enum RecvAbleInfoRecvStatus implements BaseEnums {

    TO_RECEIVE("01", "待收款"),
    RECEIVING("02", "收款中"),
    RECEIVED("03", "收款完成");

    private String groupName = "D_RECV_ABLE_INFO_RECV_STATUS";
    private String code;
    private String codeDescr;

    RecvAbleInfoRecvStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches each code exactly, in declaration order. A null or unknown code returns null, so
     * callers must check the result before using it.
     */
    public static RecvAbleInfoRecvStatus getInstance(String code) {
        for (RecvAbleInfoRecvStatus o : values()) {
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
