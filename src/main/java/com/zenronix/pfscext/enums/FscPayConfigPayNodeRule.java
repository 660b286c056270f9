/*
 * Maps the Integer payment-node rule codes 1 to 3, which name the event a payment period is
 * counted from, to constants and descriptions. Unlike the string-coded enums, instance and desc
 * take an Integer. getCodeAsString converts the Integer code to text for BaseEnums.
 */
package com.zenronix.pfscext.enums;

/**
 * 付款节点计算规则
 *
 */
public enum FscPayConfigPayNodeRule implements BaseEnums {

    QS(1,"签收发票开始计算"),
    YS( 2,"订单验收开始计算"),
    DH( 3,"订单到货开始计算");

    private final Integer code;

    private final String desc;

    FscPayConfigPayNodeRule(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static FscPayConfigPayNodeRule instance(Integer code) {
        for (FscPayConfigPayNodeRule o : FscPayConfigPayNodeRule.values()) {
            // Integer.equals compares values, so instance(2) returns YS whether or not the
            // argument is the same boxed object, and a null argument returns null.
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(Integer code) {
        for (FscPayConfigPayNodeRule o : FscPayConfigPayNodeRule.values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        // This group name is unique to this enum, so its codes do not overlap with other groups.
        return "FSC_PAY_CONFIG_PAY_NODE_RULE";
    }

    @Override
    public String getCodeAsString() {
        // Turns the Integer code into text, so DH gives "3".
        return code.toString();
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
