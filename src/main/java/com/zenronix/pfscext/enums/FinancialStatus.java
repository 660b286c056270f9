/*
 * Records where a workflow record stands in its exchange with the finance system. Codes 01 to 12
 * describe the sending side, and 21 and 22 describe the receiving side's acceptance result. Every
 * accessor reads fields fixed at construction. getInstance and desc map a stored code to the
 * constant or its label.
 */
package com.zenronix.pfscext.enums;

/**
 * 财务接口状态
 *
 */
public enum FinancialStatus implements BaseEnums {
    //关联业务工作流数据_财务发送方的状态
    NO_SEND("01", "队列中"),
    SEND_SUCCESS("02", "已发送财务"),
    SEND_FAIL("03", "发送财务失败"),
    SEND_SUCCESS_1("11", "库存商品结转单已发送"),
    SEND_SUCCESS_2("12", "收入计算单已发送"),
   //关联业务工作流数据_财务接收方的状态
    SUCCESS("21", "业务受理成功"),
    FAIL("22", "业务受理失败");

    private String groupName = "D_WORKFLOW_DATA_FINANCIAL_STATUS";
    private String code;
    private String codeDescr;

    FinancialStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }


    /**
     * 获取code值
     * @return code值
     */
    public String getCode() {
        return code;
    }


    /**
     * 通过code创建枚举实例
     *
     * @param code 枚举code
     * @return com.zenronix.pfscext.enums.FinancialStatus
     */
    public static FinancialStatus getInstance(String code) {
        // The first code match in declaration order wins. Null and unknown codes return null.
        for (FinancialStatus o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Mirrors getInstance but yields the label. For example, "21" gives 业务受理成功, while "04" gives
     * null because no constant carries it.
     */
    public static String desc(String code) {
        for (FinancialStatus o : values()) {
            if (o.getCode().equals(code)) {
                return  o.getDescr();
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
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
