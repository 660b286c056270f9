/*
 * Enumerates the kinds of payable by string code from "1" to "14", each with a description, and
 * converts a code back to its constant. Every constant carries the same group name, while getCode
 * and getCodeAsString both return the code field.
 */
package com.zenronix.pfscext.enums;

public enum PayAbleTypeEnums implements BaseEnums {
    PURCHASE_INVOICE_NOTICE_PAYABLE("1", "采购开票通知应付"),
    ARRIVAL_PAYABLE("2", "到货应付"),
    CHECK_BEFORE_ACCEPT_PAYABLE("3", "验收应付"),
    WARRANTY_DEPOSIT_PAYABLE("4", "质保金应付"),
    ACCOUNTING_PERIOD_PAYABLE("5", "账期应付"),
    PURCHASE_INVOICE_APPLICATION_PAYABLE("6", "采购开票申请应付"),
    ORDER_FOR_REDUNDANT_MATERIALS_PAY("7", "冗余物资下单支付"),
    LAGGED_INTEREST("8", "滞后利息"),
    PLATFORM_ENTRY_FEE("9","平台入驻费"),
    USER_LEVEL_FEE("10","用户等级费"),
    WINNING_THE_BID_CONTRACT_BOND("11","中标合同保证金"),
    BID_BOND("12","投标保证金"),
    PURCHASE_BID("13","购标书"),
    ACCOUNT_VERIFICATION("14","账户验真");
    ;
    /**
     * Group key shared by all fourteen constants.
     */
    private String groupName = "PAYABLE_TYPE";
    /**
     * 索引
     */
    private String code;
    /**
     * 描述
     */
    private String codeDescr;

    /**
     * Codes are stored as given; nothing checks that they are unique, so a repeated code would
     * make getInstance return only the earlier constant.
     */
    PayAbleTypeEnums(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Walks the constants in declaration order comparing codes as strings, so getInstance("14")
     * returns ACCOUNT_VERIFICATION; a padded form such as "014", an unlisted code or null finds
     * nothing and yields null.
     */
    public static PayAbleTypeEnums getInstance(String code) {
        for (PayAbleTypeEnums o : PayAbleTypeEnums.values()) {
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
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
