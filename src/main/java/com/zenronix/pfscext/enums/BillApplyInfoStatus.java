/*
 * Lists the processing states of an invoice application, each a two-digit string code with a
 * Chinese label, all reporting the group name NOTIFICATION_STATUS. getInstance maps a persisted
 * code back to its constant, while getCode and getCodeAsString both expose the raw code for
 * storage.
 */
package com.zenronix.pfscext.enums;

public enum BillApplyInfoStatus implements BaseEnums {
    /**
     * 00                      已提交
     */
    SUBMITED("00", "已提交"),
    /**
     * 01                              受理中
     */
    ACCEPT("01", "受理中"),
    /**
     * 02                      开票中
     */
    SUBMITING("02", "开票中"),
    /**
     * 03                      已开票
     */
    FINSHSUBMIT("03", "已开票"),
    /**
     * 04                      已退票
     */
    RETURN_BACK("04", "已退票"),
    /**
     * 08                      已收票
     */
    RECEIVE("08", "已收票"),


    /**
     * 99                      已取消
     */
    HAS_CANCEL("99", "已取消"),

    /**
     * 98挂起
     */
    HANGING("98", "挂起"),
    /**
     * The trailing comma before this semicolon is legal Java, so a new state can be appended above
     * without editing this line.
     */
    ;

    private String groupName = "NOTIFICATION_STATUS";
    private String code;
    private String codeDescr;

    BillApplyInfoStatus(String code, String codeDescr) {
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
     * @return com.zenronix.pfscext.enums.BillApplyInfoStatus
     */
    public static BillApplyInfoStatus getInstance(String code) {
        // Linear scan with exact string comparison. Codes that no constant carries, such as "05"
        // or "07", and null all return null.
        for (BillApplyInfoStatus o : values()) {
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
