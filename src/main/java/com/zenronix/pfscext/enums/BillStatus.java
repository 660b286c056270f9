/*
 * Tracks the billing state of an invoice application with two-digit string codes and Chinese
 * labels under the group D_BILL_APPLY_INFO_BILL_STATUS. Codes do not follow declaration order: 88,
 * 98, 08, 96 and 09 come after 99. As a result, ordinal() and compareTo reflect position rather
 * than code value, and lookups by code must go through getInstance.
 */
package com.zenronix.pfscext.enums;

public enum BillStatus implements BaseEnums {
    /**
     * 00    待开票
     */
    NO_APPLY("00", "待开票"),


    /**
     * 01    受理中
     */
    APPLIED("01", "受理中"),


    /**
     * 02    开票中
     */
    SENDING_BILL("02", "开票中"),


    /**
     * 03    待收票
     */
    SEND_BILL("03", "待收票"),


    /**
     * 05    发票作废
     */
    INVOICE_INVALID("05", "发票作废"),

    /**
     * 06    部分退票
     */
    INVOICE_RETURN_PART("06", "部分退票"),

    /**
     * 07    全部退票
     */
    INVOICE_RETURN("07", "全部退票"),


    /**
     * 97    线下开票
     */
    OFFLINE_BOOKING("97", "线下开票"),

    /**
     * 99    已取消
     */
    CANCEL_APPLY("99", "已取消"),


    PART_BILL("88", "部分开票"),

    //挂起
    GUAQI_APPLY("98", "挂起"),
    // 已接收
    SIGNED_IN("08", "已收票"),
    /**
     * 取消申请中
     */
    CANCELING("96", "取消申请中"),
    ON_ACCOUNT("09", "已挂账")
    ;

    private String groupName = "D_BILL_APPLY_INFO_BILL_STATUS";
    private String code;
    private String codeDescr;

    BillStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


    public String getCode() {
        return code;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.BillStatus
     */
    public static BillStatus getInstance(String code) {
        // Linear scan over values(). Null, or a code no constant carries such as "04", returns
        // null.
        for (BillStatus o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the same text as getCode, as BaseEnums requires.
     */
    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }
}
