/*
 * Holds the fixed response codes and description texts that callers return or compare against.
 * Every member is a public static final String literal, so its value is copied into each class
 * that uses it, and changing one means recompiling those classes. Success is "0000", and most
 * failures use codes in the 18000 range.
 */
package com.zenronix.pfscext.constants;

public class FscRspConstants {

	/**
	 * Compared as text, so "0000" does not equal the "0" used for download and notify success.
	 */
	public static final String RSP_CODE_SUCCESS = "0000";
    
    public static final String RSP_DESC_SUCCESS = "成功";
    
    public static final String RSP_CODE_PARAM_ERROR = "0001";
    
    /**
     * The general failure code; the codes from 18001 to 18006 name more specific failures in the
     * same range.
     */
    public static final String RSP_CODE_FAILUR = "18000";
    
    public static final String RSP_DESC_FAILUR = "失败";
    
    public static final String RSP_CODE_DATA_NULL = "18001";
    
    public static final String RSP_CODE_DATA_REPETITIVE = "18002";
    
    public static final String RSP_CODE_DATA_STATUS_ERROR = "18003";
    
    public static final String RSP_CODE_CALL_EXT_SERVICE_QRY_DATA_NULL = "18004";
    
    public static final String RSP_CODE_CALL_THIRD_SERVICE_ERROR = "18005";
    
    public static final String RSP_CODE_DB_EXECUTE_CUD_RESULT_LESS_1 = "18006";
    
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
     * These exception codes count downward, from 18998 here to 18990.
     */
    public static final String LIST_SUB_ACCT_EXCEPTION = "18998";
    
    public static final String SUB_ACCT_DETAIL_EXCEPTION = "18997";
    
    public static final String WF_DEAL_TASK_BUSI_EXCEPTION = "18996";
    
    public static final String WF_END_DEAL_SYNCH_FINANCE_EXCEPTION = "18995";
    
    public static final String ADD_REC_AMT_CONFIRM_EXCEPTION = "18994";
    
    public static final String WF_REISSUE_FINANCE_EXCEPTION = "18993";
    
    public static final String BUSI_ACCESSORY_DEL_EXCEPTION = "18992";
    
    public static final String BUSI_ACCESSORY_INSERT_EXCEPTION = "18991";
    
    public static final String BUSI_ACCESSORY_TEMPLATE_MULTI_DATA_EXCEPTION = "18990";

    public static final String RSP_CODE_FOR_DOWNLOAD_SUCCESS = "0";

    /**
     * Has the same value "8888" as RESP_CODE_ERROR, so a code of "8888" alone cannot tell the two
     * cases apart.
     */
    public static final String RSP_ORDER_CHANGE_FAILUR = "8888";

    /**
     * Equal to RSP_CODE_FOR_DOWNLOAD_SUCCESS, since both are "0".
     */
    public static final String NOTIFY_CODE_SUCCESS= "0";

    /**
     * 功能说明:为了解决调用同步第三方发起接口API时，同步没有调用，该方法的返回码
     */
    public static final String RSP_CODE_THREE_DATA_NULL = "2001";

    /**
     * 上下游结算发起调用第三方系统接口错误
     */
    public static final String RESP_CODE_ERROR = "8888";

    /**
     * 上下游结算发起调用第三方系统接口错误描叙
     */
    public static final String RESP_DESC_ERROR = "调用失败";
}
