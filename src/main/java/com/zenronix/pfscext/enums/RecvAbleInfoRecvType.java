/*
 * Tells advance receipts ("01") apart from ordinary receivables ("02") in the receivable
 * intermediate table. It offers code lookup and BaseEnums accessors under the group
 * "D_RECV_ABLE_INFO_RECV_TYPE".
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 收款中台-应收中间表收款类型
 */

public enum  RecvAbleInfoRecvType implements BaseEnums {

    ADVANCE_RECV("01", "预收款"),
    ABLE_RECV("02", "应收款");


    private String groupName = "D_RECV_ABLE_INFO_RECV_TYPE";
    private String code;
    private String codeDescr;

    RecvAbleInfoRecvType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact string comparison: "02" returns ABLE_RECV, while "2", null or any other text returns
     * null.
     */
    public static RecvAbleInfoRecvType getInstance(String code) {
        for (RecvAbleInfoRecvType o : values()) {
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
