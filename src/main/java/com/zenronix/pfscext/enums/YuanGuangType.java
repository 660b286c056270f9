/*
 * Enumerates five document types, one inbound, two outbound, a receipt and a payment, each with a
 * two-digit string code and a description read through the BaseEnums getters. The static
 * getCode(String) overloads the instance getter to look a constant up by its code.
 */
package com.zenronix.pfscext.enums;

public enum YuanGuangType implements BaseEnums {

    /** 单据类型 */
    ENTRY_MATERIAL_PURCHASE("01","入库（物资采购汇总单）"),
    OUT_INVENTORY_STATEMENT("02","出库（库存商品结转单）"),
    OUT_REVENUE_SHEET("03","出库（收入计算单）"),
    COL_RECEIVABLE_BUSINESS("04","收款单（收款业务处理单）"),
    PAYMNET_APPROVAL_MATERIAL("05","付款单（物资付款审批单）");

    YuanGuangType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * 分组名
     */
    private String groupName;

    /**
     * 代码
     */
    private String code;

    /**
     * 描述
     */
    private String codeDescr;


    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }


    /**
     * Compares exact strings over values(), so "04" gives COL_RECEIVABLE_BUSINESS, while an
     * unknown or null code gives null.
     */
    public static YuanGuangType getCode(String code) {
        for (YuanGuangType item : YuanGuangType.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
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
