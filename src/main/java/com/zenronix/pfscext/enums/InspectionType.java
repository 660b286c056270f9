/*
 * Quality inspection items, each with a two-digit code, a Chinese label and a separate ERP key
 * string, all in group ERP_FSC_INSPECTION_TYPE. This enum declares no getInstance, so the type
 * itself resolves constants only through values() or valueOf by constant name.
 */
package com.zenronix.pfscext.enums;

public enum InspectionType implements BaseEnums {

    /**
     * 全硫
     */
    STAD("01","全硫","1001Q1100000001FZXP7"),
    /**
     * 灰分
     */
    AD("02","灰分","1001A3100000000005PI"),
    /**
     * 挥发分
     */
    VDAF("03","挥发分","1001A3100000000005PP"),
    /**
     * 全水分
     */
    SMSC("04","全水分","1001Q1100000001FZXQA"),
    /**
     * 收到基低位发热量
     */
    LOWCV("05","收到基低位发热量","1001Q1100000001FZXU1"),
    /**
     * 固定碳
     */
    CARBONC("06","固定碳C","1001A31000000000064I"),
    /*** 水份*/
    MT("07","水份","1001A3100000000005PH"),

    /**
     * 硫分
     */
    STD("08","硫分","1001A3100000000005PL"),
    /**
     * 粘结指数(G)
     */
    G("09","粘结指数（G）","1001A310000000000663"),
    /**
     * X值
     */
    X("10","X值","1001A310000000000668"),
    /**
     * Y值
     */
    Y("11","Y值","1001A3100000000008HL"),
    /**
     * 细度
     */
    FINENESS("12","细度","1001A3100000000008ID"),
    /**
     * 热值
     */
    CALORIFIC("13","热值","1001Q11000000019TI75");

    private String groupName;
    private String code;
    private String codeDescr;
    /**
     * Independent of code: code runs from "01" to "13", while erpKey is a separate identifier
     * exposed only through getErpKey.
     */
    private String erpKey;

    InspectionType(String code, String codeDescr, String erpKey) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.erpKey = erpKey;
        // The group name is fixed here, so all thirteen constants share it.
        this.groupName = "ERP_FSC_INSPECTION_TYPE";
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the two-digit code with its leading zero, for example "05" for LOWCV.
     */
    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }

    /**
     * The only accessor for the ERP key; getCodeAsString and getDescr never return it.
     */
    public String getErpKey() {
        return erpKey;
    }
}
