/*
 * Enumerates bill types, from material summaries and inbound entries through outbound bills to
 * payment requests and carry-over bills, each with a two-digit string code, a description and the
 * fixed group name YUAN_GUANG_BILL_TYPE. The instance getCode() and the static getCode(String)
 * share a name but differ: the first reads a constant's code, and the second looks a constant up
 * by its code.
 */
package com.zenronix.pfscext.enums;

public enum YuanGuangBillType implements BaseEnums {

    /** 单据类型 */
    ENTRY_MATERIAL_PURCHASE("01","物资汇总单"),
    ENTRY_MATERIAL_PURCHASE_ENTRY("02","入库单"),
    ENTRY_MATERIAL_PURCHASE_ENTRY_DETAIL("03","入库单明细"),
    ENTRY_MATERIAL_PURCHASE_ENTRY_INVOICE("04","入库单全部发票信息"),
    OUTSTOCK_TOTAL("05","出库汇总单"),
    OUTSTOCK_TOTAL_OUTBOUND("06","出库单"),
    OUTSTOCK_TOTAL_OUTBOUND_DETAIL("07","出库单明细"),
    OUTSTOCK_TOTAL_OUTBOUND_INVOICE("08","出库单全部发票信息"),
    PAYMNET_APPROVAL_MATERIAL("09","付款申请单"),
    OUTSTOCK_TOTAL_GOODS_SALES("10","商品销售(服务)结转单"),
    OUTSTOCK_TOTAL_GOODS_FORWARD("11","库存商品结转单");

    YuanGuangBillType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /** 分组名 */
    private String groupName = "YUAN_GUANG_BILL_TYPE";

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
     * Scans the constants in declaration order, so "10" returns OUTSTOCK_TOTAL_GOODS_SALES; "1" or
     * null returns null, because the codes are zero-padded and compared exactly.
     */
    public static YuanGuangBillType getCode(String code) {
        for (YuanGuangBillType item : YuanGuangBillType.values()) {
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
