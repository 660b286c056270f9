/*
 * Maps each payable kind to a string code, a description and the prefix used for its payable
 * number, and getInstance turns a stored code back into its constant. Several constants share one
 * prefix: "YFDH-DD" covers codes "11" and "18" through "23", and "YFDH-PT" covers "24", "26" and
 * "27". So the prefix alone cannot identify the payable type.
 */
package com.zenronix.pfscext.enums;

public enum PayableType implements BaseEnums {
	NOTIFICATION("1", "采购开票通知应付",  "YFDH-CG"),
    AOG("2", "到货应付", "YFDH-DH"),
    INSPECTION("3", "验收应付",  "YFDH-YS"),
    QUALITY_GUARANTEE_DEPOSIT("4", "质保金应付", "YFDH-ZB"),
    EXPIRE("5", "账期应付", "YFDH-ZQ"),
    APPLY("6", "采购开票申请应付", "YFDH-SQ"),
    RYWZ("7", "冗余物资下单支付", "YFDH-WZ"),
    ACCOUNT_VERIFICATION("8", "账户验真", "YFDH-YZ"),
    PURCHASE_BID("9", "购标书", "YFDH-GB"),
    PLAT_USE_FEE("10", "平台入驻费", "YFDH-RZ"),
    PURCH_SERVICE_FEE("11", "成交服务费", "YFDH-DD"),
    USER_LEVEL_ANNUAL_FEE("12", "用户等级年费","YFDH-DJ"),
    PENALTY_FOR_lATE_DELIVERY("13", "延期交货处罚金","YFDH-CF"),
    MAERGIN("14", "保证金","YFDH-BZ"),
    LAGGED("15", "滞后利息","YFDH-LX"),
    DOWMPAYMENTS("16", "首付款应付","YFDH-SF"),
    GOODSPAYMENTS("17", "发货款应付","YFDH-FH"),
    ORDERPAYMENTS("18", "订单应付","YFDH-DD"),
    OPTIONAL_PREPAYMENT("19", "自选单预付款应付", "YFDH-DD"),
    SELF_EXPIRE("20", "自选单账期应付", "YFDH-DD"),
    PREPAYMENT("21", "预付款应付", "YFDH-DD"),
    OVERDUE_PANALTY("22", "逾期违约金","YFDH-DD"),
    PENALTY_FOR_OVER_DELIVERY("23", "超期交货处罚金","YFDH-DD"),
    RETURN_MAERGIN("24", "退还保证金","YFDH-PT"),
    PT_BREACH("26", "平台违约","YFDH-PT"),
    DD_BREACH("27", "订单违约","YFDH-PT");

    private String groupName;
    private String code;
    private String codeDescr;
    private String payableNoPrefix;

    private PayableType(String code,String codeDescr, String payableNoPrefix) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.payableNoPrefix = payableNoPrefix;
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

    public String getPayableNoPrefix() {
        return payableNoPrefix;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. A null or unknown code, or a padded form such as "01", yields null rather than an
     * exception, so callers must null-check the result.
     */
    public static PayableType getInstance(String code) {
        for(PayableType o : PayableType.values()) {
            if(o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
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
