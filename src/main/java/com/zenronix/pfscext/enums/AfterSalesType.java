/*
 * Maps each after-sales invoice state to a two-digit string code and a Chinese label, all under
 * the fixed group name after_sales_type. getInstance turns a stored code back into its constant,
 * and getCode and getCodeAsString return the same value.
 */
package com.zenronix.pfscext.enums;

public enum AfterSalesType implements BaseEnums {
    /**
     * 未提交
     */
    NO_SUBMITED("00", "未提交"),
    SUBMITED("01", "已提交"),
    HAS_MAKE("02", "已开票"),
    RECEIVED("03", "已收票"),
    RETURN_BACK("04", "已退票"),
    SUBMITED_FAIL("05", "提交失败"),
    SUBMITED_BACKING("06", "退票中"),
    HANGING("98", "挂起"),
    HAS_CANCEL("99", "已取消");

    private String groupName = "after_sales_type";
    private String code;
    private String codeDescr;

    AfterSalesType(String code, String codeDescr) {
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
     * @return com.zenronix.pfscext.enums.AfterSalesType
     */
    public static AfterSalesType getInstance(String code) {
        // Linear scan in declaration order. The constant's code is the receiver of equals, so a
        // null argument simply misses instead of throwing. An unknown code such as "2" (rather
        // than "02") also ends at null, so callers must check the result.
        for (AfterSalesType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }

}
