/*
 * Maps payment-configuration business-type codes to constants and descriptions, in both
 * directions. instance and desc search by code, getModelByDesc searches by description, and each
 * returns null on a miss, including a null argument.
 */
package com.zenronix.pfscext.enums;

/**
 * 支付配置业务类型
 */
public enum FscPayConfigBusiType implements BaseEnums {

    EC("0","第三方电商订单业务"),
    AGR_PT("1","平台协议订单业务"),
    AGR_DW("2","单位协议订单业务"),
    FL("3","员工福利订单业务"),
    /**
     * Codes "4" and "5" are not defined, so instance("4") and desc("4") both return null.
     */
    RY("6","冗余物资业务"),
    DA("7","大单议价业务"),
    AGR_NONE("8","无协议商品订单业务"),
    PRO("9","运营单位付款");


    private final String code;

    private final String desc;

    FscPayConfigBusiType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static FscPayConfigBusiType instance(String code) {
        for (FscPayConfigBusiType o : FscPayConfigBusiType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        for (FscPayConfigBusiType o : FscPayConfigBusiType.values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }
        return null;
    }

    /**
     * Matches the whole description text exactly, character for character, so a label with extra
     * spaces or other wording returns null; the exact label of code "9" returns PRO.
     */
    public static FscPayConfigBusiType getModelByDesc(String desc) {
        for(FscPayConfigBusiType modelType: FscPayConfigBusiType.values()){
            if(modelType.getDesc().equals(desc)){
                return modelType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_PAY_CONFIG_BUSI_TYPE";
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
