/*
 * Lists the notification recipient roles on the purchaser, supplier and operator sides, each keyed
 * by a string code, with lookup from code to role.
 */
package com.zenronix.pfscext.enums;

/**
 * 收款人通知角色
 */
public enum ReceiveRole implements BaseEnums {

    CGF_CGY("1","采购方_采购员"),
    CGF_BMSQG("2","采购方_部门审批岗"),
    CGF_QYSPG("3","采购方_企业审批岗"),
    CGF_CWZFG("4","采购方_财务支付岗"),
    CGF_QYJSY("5","采购方_企业结算员"),
    GYS_JSGLY("7","供应商_结算管理员"),
    YYDW_JSZZ("8","运营方_结算专责");
    /**
     * 分组名
     */
    private String groupName;
    /**
     * 枚举编码
     */
    private String code;
    /**
     * 枚举值
     */
    private String codeDescr;

    ReceiveRole(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    /**
     * Returns the first role whose code equals the argument; codes run 1 to 5 and then 7 to 8, so
     * "6" yields null, as do unknown codes and null.
     */
    public static ReceiveRole getInstance(String code) {
        for (ReceiveRole processStatus : ReceiveRole.values()) {
            if (processStatus.getCode().equals(code)) {
                return processStatus;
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
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }
}
