/*
 * Maps invoice-application status codes to labelled constants in the group
 * "D_BILL_APPLY_INFO_BILL_STATUS", and getInstance resolves a stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票申请表 发票状态
 */
public enum BillStatus implements BaseEnums {
    NO_APPLY("00", "已提交"),
    APPLIED("01", "受理中"),
    SENDING_BILL("02", "开票中"),
    SEND_BILL("03", "已开票"),
    INVOICE_INVALID("05", "发票作废"),
    INVOICE_RETURN_PART("06", "部分退票"),
    INVOICE_RETURN("07", "全部退票"),

    /**
     * The codes are not in ascending order: "97" and "99" are declared before "08" and "09". No
     * constant uses "04", so getInstance("04") returns null.
     */
    OFFLINE_BOOKING("97","线下开票"),
    CANCEL_APPLY("99", "已取消"),
    SIGNED_IN("08", "已收票"),
    ON_ACCOUNT("09", "已挂账");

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
     * Declaration order does not change the result, because every code is distinct. The scan
     * returns at the first equal code.
     */
    public static BillStatus getInstance(String code) {
        for (BillStatus o : BillStatus.values()) {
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
