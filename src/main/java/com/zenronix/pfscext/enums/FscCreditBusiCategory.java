/*
 * Lists the credit-check business categories as string codes from "0" to "15" and converts between
 * code, constant and description. instance and desc each scan values() for an exact String match
 * and return null when nothing matches.
 */
package com.zenronix.pfscext.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 信用校验业务分类
 *
 */
public enum FscCreditBusiCategory implements BaseEnums {

    ORD_ADD("0", "订单下单"),
    ORD_CANCEL("1", "订单取消"),
    ORD_RETURN("2", "订单退货"),
    ORD_PART_CANCEL("8", "订单部分取消"),
    ORD_PAY_REFUND("9", "订单退款"),
    ORD_ADJUST("10", "订单调价"),
    ORD_DIFF("11", "订单差异验收"),
    ORD_ABNORMAL("12", "订单异常变更"),
    ORD_ADJUST_REFUND("13", "订单调价退授信"),
    ORD_DISPATCH("14", "订单派单"),
    ORD_DISPATCH_RESEND("15", "重新派单"),
    /**
     * Codes are not declared in numeric order: "3" to "7" follow "15". Lookups match by code text
     * only, so the order of values() does not affect their result.
     */
    ORD_PAY("3", "订单付款"),
    WRITE_OFF_FAIL("4", "核销失败扣除授信额度"),
    ACT_ADD("5", "活动创建"),
    ACT_CHANGE("6", "活动变更"),
    ACT_OVER("7", "活动结束");

    private final String code;

    private final String desc;

    FscCreditBusiCategory(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * A null, empty or whitespace-only code returns null before the scan. desc has no such check,
     * but it still returns null for these inputs because no code equals them.
     */
    public static FscCreditBusiCategory instance(String code) {
        if (StringUtils.isBlank(code)) {
            return null;
        }
        for (FscCreditBusiCategory o : FscCreditBusiCategory.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        for (FscCreditBusiCategory o : FscCreditBusiCategory.values()) {
            if (o.getCode().equals(code)) {
                return o.desc;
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
        // FscCreditBusiType has its own group name, FSC_CREDIT_BUSI_TYPE.
        return "FSC_CREDIT_BUSI_CATEGORY";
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
