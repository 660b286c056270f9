/*
 * Lists the payment channels by string code with a description each, and resolves a stored code
 * back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum PayMethod implements BaseEnums {
    WX_SM("11", "微信扫码支付")
    ,WX_XCX("15","微信小程序支付")
    ,ZFB_SM("21", "支付宝扫码支付")
    ,ZFB_PC("24", "中国银联（新一代）无卡支付")
    ,ZH_BF("180", "中国银行-保付支付")
    ,ZH_SF("181", "中国银行-实付")
    ,ZHCQT("0", "财企通")
    ,GYLJR("6", "供应链金融支付")
    ,XXZF("7", "线下支付")
    ,ICBC_E("190","中国工商银行e支付")
    ;
    /**
     * One group key shared by all constants, returned by getGroupName.
     */
    private String groupName = "PAY_METNOD";
    /**
     * 索引
     */
    private String code;
    /**
     * 描述
     */
    private String codeDescr;

    PayMethod(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }
    /**
     * Linear scan with String.equals, so getInstance("180") returns ZH_BF, but "0180" or null
     * returns null; callers must handle that null.
     */
    public static PayMethod getInstance(String code) {
        for (PayMethod o : PayMethod.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public String getCodeAsString() {
        // Returns the same value as getCode.
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
