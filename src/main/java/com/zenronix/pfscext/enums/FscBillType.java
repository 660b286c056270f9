/*
 * Bill document kinds coded "1" to "3" in group FSC_BILL_TYPE; lookup by exact code string returns
 * the constant or null.
 */
package com.zenronix.pfscext.enums;

/**
 *        账单类型
 */
public enum FscBillType implements BaseEnums {

    /**
     *        结算单
     */
    BILL("1","结算单"),
    /**
     *        入库单
     */
    WAREHOUSING_LIST("2","入库单"),
    /**
     *        消耗汇总单
     */
    CONSUMPTION_SUMMARY("3","消耗汇总单");


    private String groupName;
    private String code;
    private String codeDescr;

    FscBillType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
        // Constant group name shared by all three constants.
        this.groupName = "FSC_BILL_TYPE";
    }

    public String getCode() {
        return code;
    }

    /**
     * Linear scan over three constants: "2" yields WAREHOUSING_LIST, while "02" or null yield
     * null.
     */
    public static FscBillType getInstance(String code){
        for(FscBillType o: FscBillType.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * Same value as getCode.
     */
    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
