package com.zenronix.pfscext.enums;

public enum PayableType implements BaseEnums {
    /**
     * 应付类型 1-采购开票通知应付、2-到货应付、3-验收应付、4-质保金应付、5-账期应付、6-采购开票申请应付、 7-下单支付、8-售后应付、9-预付验收应付、10-预付应付、11-冗余应付、12-首付应付、13-差异验收应付
     */
    NOTIFICATION("1", "采购开票通知应付"),
    AOG("2", "到货应付"),
    INSPECTION("3", "验收应付"),
    QUALITY_GUARANTEE_DEPOSIT("4", "质保金应付"),
    EXPIRE("5", "账期应付"),
    APPLY("6", "采购开票申请应付"),
    XDYF("7","下单支付"),
    SHYF("8","售后应付"),
    YFYSYF("9","预付验收应付"),
    YFYF("10","预付应付"),
    RYYF("11","冗余应付"),
    SFYF("12","首付应付"),
    CYYSYF("13","差异验收应付")
    ;
    /**
     * Never assigned, so getGroupName() returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    PayableType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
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
