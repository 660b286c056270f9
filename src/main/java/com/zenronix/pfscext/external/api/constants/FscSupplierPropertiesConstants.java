/*
 * Holds string constants named as property keys for supplier-side calls. The URL and express keys
 * use their own field names as values, while the other two use dotted lowercase keys.
 */
package com.zenronix.pfscext.external.api.constants;

/**
 * @功能：熊猫供应商服务侧SUPPLIER业务账号服务属性
 */
public class FscSupplierPropertiesConstants {

    /**
     * This value is a dotted lowercase key rather than a copy of the field name, so it must be
     * referenced through this constant.
     */
    public static final String FSC_SEQUENCES_GENERAL = "fsc.sequences.general";

    /**
     * [FSC]子账户划转请求
     */
    public static final String FSC_TRANSFER_SUB_ACCT_URL = "FSC_TRANSFER_SUB_ACCT_URL";

    /**
     * [FSC]子账户管理销户请求
     */
    public static final String FSC_MANAGE_SUB_ACCT_URL = "FSC_MANAGE_SUB_ACCT_URL";

    /**
     * [FSC]平安客户标识
     */
    public static final String FSC_ACCOUNT_PINGAN_CUSTID = "accounting.pingan.custID";

    /**
     * [FSC]京东睿智平台要求快递员上门取件预下单
     */
    public static final String ESB_JD_REQUIRE_EXPRESS_ID_URL = "ESB_JD_REQUIRE_EXPRESS_ID_URL";

    /**
     * [FSC]京东作废开票接口
     */
    public static final String FSC_CANCEL_INVOICE_URL = "FSC_CANCEL_INVOICE_URL";
}
