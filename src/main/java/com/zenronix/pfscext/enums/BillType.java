/*
 * Names the document types of the settlement system, each with an uppercase letter code and a
 * Chinese label, such as KPTZ for an invoicing notice or FKSQ for a payment application. The codes
 * range from four to six letters (KPTZ, TPDJD, KPQXSQ) and are matched exactly by getInstance.
 */
package com.zenronix.pfscext.enums;

public enum BillType implements BaseEnums {

    /**
     * 开票通知单
     */
    INVOICE_NOTIFYCATION("KPTZ", "开票通知单"),
    /**
     * 应付账款单
     */
    PAYABLE_ACCOUNT("YFZK", "应付账款单"),
    /**
     * 应收账款单
     */
    RECVABLE_ACCOUNT("YSZK", "应收账款单"),
    /**
     * 付款申请单
     */
    PAY_APPLICATION("FKSQ", "付款申请单"),
    /**
     * 采购入库单
     */
    PURCHASE_STORAGE("CGRK", "采购入库单"),
    /**
     * 物资汇总单
     */
    MATERIAL_COLLECT("WZHZ", "物资汇总单"),
    /**
     * 开票申请单
     */
    INVOICE_APPLICATION("KPSQ", "开票申请单"),
    /**
     * 出库单
     */
    STOCK_OUT("XCKD", "出库单"),
    /**
     * 询比价支付流水
     */
    ORDER_ID("ZFLS", "询比价支付流水"),
    /**
     * 供应商缴费收入计算单
     */
    INCOME_CALC("SRJS", "供应商缴费收入计算单"),

    /**
     * 退票申请单
     */
    INVOICE_RETURN("TPSQ", "退票申请单"),


    /**
     * 退票登记单
     */
    INVOICE_RETURN_REGISTER("TPDJD", "退票登记单"),
    /**
     * 服务请求日志
     */
    SERVICE_REQ_LOG("QQRZ", "服务请求日志"),

    /**
     * 退款申请单
     */
    REFUND_APPLICATION("TKSQ", "退款申请单"),
    /**
     * 开票取消申请单
     */
    CANCLE_APPLICATION("KPQXSQ", "开票取消申请单"),
    /**
     * The trailing comma before this semicolon lets further types be appended without editing this
     * line.
     */
    ;

    private String groupName;
    private String code;
    private String codeDescr;


    BillType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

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
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.BillType
     */
    public static BillType getInstance(String code) {
        // Exact, case-sensitive match: "kptz" or "KPTZ " returns null, and so does null. TPSQ and
        // TPDJD are different codes, and a prefix never matches because equals compares whole
        // strings.
        for (BillType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Returns the same value as getCode. BaseEnums callers use this form.
     */
    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }

}
