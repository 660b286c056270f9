/*
 * Dictionary type keys used to look up code tables such as order source, statement status,
 * workflow bill type and invoice state. Each key is a public static final String, and all but one
 * repeat their field name as their value.
 */
package com.zenronix.pfscext.constants;

public class FscConstants {

    /**
     * 订单来源字典表
     */
    public final static String ORDER_SOURCE="ORDER_SOURCE";



    /**
     * 对账单状态字典表
     */
    public final static String ACCT_STATUS="ACCT_STATUS";

    /**
     * 商品服务类型字典表
     */
    public final static String SERVICE_TYPE="SERVICE_TYPE";



    /**
     * 字典表流程业务类型
     */
    public final static String WF_BILL_TYPE="WF_BILL_TYPE";




    /**
     * 字典表费用通知单状态
     */
    public final static String D_WORKFLOW_DATA_STATUS="D_WORKFLOW_DATA_STATUS";

    /**
     * 字典表费用通知单财务状态
     */
    public final static String D_WORKFLOW_DATA_FINANCIAL_STATUS="D_WORKFLOW_DATA_FINANCIAL_STATUS";

    /**
     * 流程业务类型
     */
    public final static String BUSINESS_TYPE="BUSINESS_TYPE";


    public final static String RECONCIL_STATUS="RECONCIL_STATUS";


    /**
     * Unlike the other keys, the value differs from the field name, so a lookup by the literal
     * text SALE_ORDER_STATUS would not match this entry.
     */
    public final static String SALE_ORDER_STATUS="D_SALE_ORDER_INFO_ORDER_STATUS";


    public final static String DZCS_KPTZ_GETINVOICE = "DZCS_KPTZ_GETINVOICE";


    /**
     * 付款申请加载文件
     */
    public final static String FKSQ_LOAD_FILE = "FKSQ_LOAD_FILE";


    /**
     * 流程项目状态
     */
    public final static String PROJECT_STATUS = "PROJECT_STATUS";

    /**
     * 红字申请单 作废状态
     */
    public final static String INVOICE_STATE = "INVOICE_STATE";

    /**
     * 红字税核申请单 红字蓝字标记
     */
    public final static String INVOICE_TYPE_2 = "INVOICE_TYPE_2";

}
