/*
 * Lists payable types as BaseEnums, each with a numeric string code, a description and, for some,
 * a payable number prefix. getInstance and desc scan values() in declaration order and return the
 * first code match, so where two constants share a code the earlier one wins. getCodeAsInt
 * converts the code for callers that work with integers.
 */
package com.zenronix.pfscext.enums;

public enum PayableType implements BaseEnums {
    /**
     * 应付类型 1-采购开票通知应付、2-到货应付、3-验收应付、4-质保金应付、5-账期应付、6-采购开票申请应付、 7-下单支付、8-售后应付、9-预付验收应付、10-预付应付、11-冗余应付、12-首付应付、13-差异验收应付
     */
    NOTIFICATION("1", "采购开票通知应付", "YFDH-CG"),
    AOG("2", "到货应付", "YFDH-DH"),
    INSPECTION("3", "验收应付", "YFDH-YS"),
    QUALITY_GUARANTEE_DEPOSIT("4", "质保金应付", "YFDH-ZB"),
    EXPIRE("5", "账期应付", "YFDH-ZQ"),
    APPLY("6", "采购开票申请应付", "YFDH-SQ"),
    /**
     * Constants built with the two-argument constructor, from here to CYYSYF, leave
     * payableNoPrefix null.
     */
    XDYF("7","下单支付"),
    SHYF("8","售后应付"),
    YFYSYF("9","预付验收应付"),
    YFYF("10","预付应付"),
    RYYF("11","冗余应付"),
    SFYF("12","首付应付"),
    CYYSYF("13","差异验收应付"),
    /**
     * Codes 8, 10, 11 and 12 repeat earlier ones, so getInstance("8") returns SHYF and
     * getInstance("10") returns YFYF; these later constants are reachable only by name.
     */
    ACCOUNT_VERIFICATION("8", "账户验真", "YFDH-YZ"),
    PLAT_USE_FEE("10", "平台入驻费", "YFDH-RZ"),
    PURCH_SERVICE_FEE("11", "成交服务费", "YFDH-DD"),
    USER_LEVEL_ANNUAL_FEE("12", "用户等级年费", "YFDH-DJ"),
    MAERGIN("14", "保证金", "YFDH-BZ"),
    LAGGED("15", "滞后利息", "YFDH-LX"),
    /**
     * YFDH-DD is shared by several constants, as is YFDH-PT, so a prefix alone does not identify
     * one type.
     */
    OPTIONAL_PREPAYMENT("19", "自选单预付款应付", "YFDH-DD"),
    SELF_EXPIRE("20", "自选单账期应付", "YFDH-DD"),
    PREPAYMENT("21", "预付款应付", "YFDH-DD"),
    RETURN_MAERGIN("24", "退还保证金", "YFDH-PT"),
    PT_BREACH("26", "平台违约", "YFDH-PT"),
    DD_BREACH("27", "订单违约", "YFDH-PT")
    ;
    /**
     * Never assigned, so getGroupName() returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;
    /**
     * 应付单号前缀
     */
    private String payableNoPrefix;

    PayableType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    PayableType(String code, String codeDescr, String payableNoPrefix) {
        // Chains to the two-argument constructor so code and description are set in one place
        // before the prefix.
        this(code, codeDescr);
        this.payableNoPrefix = payableNoPrefix;
    }

    /**
     * Returns null for types declared without a prefix, such as XDYF.
     */
    public String getPayableNoPrefix() {
        return payableNoPrefix;
    }
    @Override
    public String getGroupName() {
        return this.groupName;
    }

    public String getCode() {
        return code;
    }
    /**
     * Parses the code as a decimal integer, e.g. CYYSYF "13" gives 13. Every code here is numeric,
     * so this does not throw for these constants.
     */
    public Integer getCodeAsInt() {
        return Integer.valueOf(code);
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * A null or unknown code returns null; matching is exact, so " 3" or "03" finds nothing.
     */
    public static PayableType getInstance(String code){
        for (PayableType o : PayableType.values()){
            if (o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }
    /**
     * Takes the string code, so a caller holding 13 must pass "13". A null or unknown code returns
     * null.
     */
    public static String desc(String code) {
        for (PayableType payableType : PayableType.values()) {
            if (payableType.getCode().equals(code)) {
                return payableType.getDescr();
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
