/*
 * Holds the string response codes and messages that results carry back to callers, as public
 * static constants with no behaviour. Codes compare by string value, so names that share a value,
 * such as the general and fee-bill success codes at "0000", cannot be told apart by whoever
 * receives them.
 */
package com.zenronix.pfscext.constants;

public class FscRspConstants {

    /**
     * Four-digit general success code, paired with RSP_DESC_SUCCESS; FEE_BILL_SUCCESS below uses
     * the same value.
     */
    public static final String RSP_CODE_SUCCESS = "0000";
    public static final String RSP_DESC_SUCCESS = "成功";

    /**
     * Shares "0001" with FEE_BILL_PARRM.
     */
    public static final String RSP_CODE_PARAM_ERROR = "0001";

    /**
     * Module failure codes start at 18000; this generic one pairs with RSP_DESC_FAILUR, and the
     * causes below count up from it by one.
     */
    public static final String RSP_CODE_FAILUR = "18000";
    public static final String RSP_DESC_FAILUR = "失败";
    /**
     * 查询数据为空
     */
    public static final String RSP_CODE_DATA_NULL = "18001";
    /**
     * 重复数据
     */
    public static final String RSP_CODE_DATA_REPETITIVE = "18002";
    /**
     * 状态与操作不匹配
     */
    public static final String RSP_CODE_DATA_STATUS_ERROR = "18003";
    /**
     * 调用外部接口，查询不到数据
     */
    public static final String RSP_CODE_CALL_EXT_SERVICE_QRY_DATA_NULL = "18004";
    /**
     * 调用第三方接口错误
     */
    public static final String RSP_CODE_CALL_THIRD_SERVICE_ERROR = "18005";
    /**
     * 增、删、改结果小于等于1
     */
    public static final String RSP_CODE_DB_EXECUTE_CUD_RESULT_LESS_1="18006";
    /**
     * Operation-specific failures count upward from 18050, one code per feature.
     */
    public static final String RSP_CODE_ADD_MAIN_ACCOUNT_FAILED = "18050";

    public static final String RSP_CODE_LIST_SUB_ACCT_ERROR = "18051";

    public static final String RSP_CODE_ADD_SUB_ACCT_ERROR = "18052";

    public static final String RSP_CODE_QRY_AUDIT_DETAIL_ERROR = "18053";

    public static final String RSP_CODE_QRY_DIC_FOR_FRONT_ERROR = "18054";

    public static final String RSP_CODE_CREATE_DIC_FOR_FRONT_ERROR = "18055";

    public static final String RSP_CODE_UPDATE_DIC_FOR_FRONT_ERROR = "18056";

    public static final String RSP_CODE_DELETE_DIC_FOR_FRONT_ERROR = "18057";
    public static final String RSP_CODE_QRY_DIC_ERROR = "180058";
    public static final String RECONCILITION_DETAIL_IMPORT_ERROR = "18059";

    /**
     * Exception codes count down from 18998 to 18990, apart from the failure codes counting up
     * from 18050.
     */
    public static final  String LIST_SUB_ACCT_EXCEPTION = "18998";

    public static final  String SUB_ACCT_DETAIL_EXCEPTION = "18997";

    public static final String WF_DEAL_TASK_BUSI_EXCEPTION = "18996";

    public static final String WF_END_DEAL_SYNCH_FINANCE_EXCEPTION = "18995";

    public static final String ADD_REC_AMT_CONFIRM_EXCEPTION = "18994";

    public static final String WF_REISSUE_FINANCE_EXCEPTION = "18993";

    public static final String BUSI_ACCESSORY_DEL_EXCEPTION = "18992";

    public static final String BUSI_ACCESSORY_INSERT_EXCEPTION = "18991";

    public static final String BUSI_ACCESSORY_TEMPLATE_MULTI_DATA_EXCEPTION = "18990";

    /**
     * A bare "0" is shared with NOTIFY_CODE_SUCCESS, so the value alone does not show which flow
     * produced it.
     */
    public static final String RSP_CODE_FOR_DOWNLOAD_SUCCESS = "0";

    public static final String RSP_ORDER_CHANGE_FAILUR = "8888";

    public static final String NOTIFY_CODE_SUCCESS = "0";
    public static final String RSP_CODE_THREE_DATA_NULL = "2001";


    /**
     * Shares "8888" with RSP_ORDER_CHANGE_FAILUR; RESP_DESC_ERROR is its message.
     */
    public static final String RESP_CODE_ERROR = "8888";
    public static final String RESP_DESC_ERROR = "调用失败";

    /**
     * 电费发票成功code
     */
    public static final String FEE_BILL_SUCCESS = "0000";
    public static final String FEE_BILL_PARRM = "0001";

    public static final String FEE_BILL_NOT_FORAM = "0002";
    public static final String FEE_BILL_SYSTEM_ERROR = "0100";

    /**
     * Word values rather than digit strings, unlike the fee-bill codes around them.
     */
    public static final String FEE_BILL_CONFIRM = "confirm";
    public static final String FEE_BILL_CANCEL = "cancel";
    /**
     * Three digits, so as a string it never equals a four-digit fee-bill code such as "0005".
     */
    public static final String FEE_BILL_REQUIRED = "005";

}
