/*
 * Response codes and messages for service results. General codes use "0000" for success and "0001"
 * for bad input, failures use the 18000 range, most payment and dictionary errors sit from 18050
 * up, and business-logic exceptions count down from 18998 to 18990, while download success uses
 * the shorter "0". Every code is a String, so callers compare with equals and leading zeros
 * matter.
 */
package com.zenronix.pfscext.constants;

/**
 * Holds only constants; codes are paired with fixed description strings only for success and
 * failure, so other results need their own message text.
 */
public class FscRspConstants {

    /**
     * 返回状态码：成功
     */
    public final static String RSP_CODE_SUCCESS = "0000";


    /**
     *响应信息:成功
     */
    public final static String RSP_DESC_SUCCESS = "成功";

    /**
     * 响应码：入参错误
     */
    public final static String RSP_CODE_PARAM_ERROR = "0001";

    /**
     * 响应码：失败
     */
    public final static String RSP_CODE_FAILUR = "18000";

    /**
     *响应信息:失败
     */
    public final static String RSP_DESC_FAILUR = "失败";





    /**
     * 响应码：数据为空
     */
    public final static String RSP_CODE_DATA_NULL = "18001";



    /**
     * 响应码：数据重复
     */
    public final static String RSP_CODE_DATA_REPETITIVE = "18002";


    /**
     * 响应码：数据状态异常
     */
    public final static String RSP_CODE_DATA_STATUS_ERROR = "18003";


    /**
     * 响应码：远程服务调用查询数据为空
     */
    public final static String RSP_CODE_CALL_EXT_SERVICE_QRY_DATA_NULL = "18004";

    /**
     * 响应码：调用第三方服务异常
     */
    public final static String RSP_CODE_CALL_THIRD_SERVICE_ERROR = "18005";


    /**
     * 响应码：DB执行CUD操作结果 < 1
     */
    public final static String RSP_CODE_DB_EXECUTE_CUD_RESULT_LESS_1 = "18006";

    //付款常量
    /**
     * 添加主账户失败
     */
    public final static String RSP_CODE_ADD_MAIN_ACCOUNT_FAILED="18050";

    /**
     * 查询可用子账户异常
     */
    public final static String RSP_CODE_LIST_SUB_ACCT_ERROR="18051";

    /**
     * 添加子账户异常
     */
    public final static String RSP_CODE_ADD_SUB_ACCT_ERROR="18052";

    /**
     * 查询审批详情错误
     */
    public final static String RSP_CODE_QRY_AUDIT_DETAIL_ERROR="18053";

    /**
     * 查询前端字典信息错误
     */
    public final static String RSP_CODE_QRY_DIC_FOR_FRONT_ERROR="18054";

    /**
     * 创建前端字典信息错误
     */
    public final static String RSP_CODE_CREATE_DIC_FOR_FRONT_ERROR="18055";

    /**
     * 更新前端字典信息错误
     */
    public final static String RSP_CODE_UPDATE_DIC_FOR_FRONT_ERROR="18056";

    /**
     * 删除前端字典信息错误
     */
    public final static String RSP_CODE_DELETE_DIC_FOR_FRONT_ERROR="18057";

    /**
     * 查询字典信息错误
     */
    public final static String RSP_CODE_QRY_DIC_ERROR="180058";

    /**
     * 对账明细导入错误
     */
    public final static String RECONCILITION_DETAIL_IMPORT_ERROR="18059";







    //业务逻辑异常

    /**
     * 响应码：用户查询可用子账户异常
     */
    public final static String LIST_SUB_ACCT_EXCEPTION = "18998";

    /**
     * 响应码：根据对账单编号查询该对账单关联的子账户详情异常
     */
    public final static String SUB_ACCT_DETAIL_EXCEPTION = "18997";


    /**
     * 响应码：根据任务目标对象操作单据busi_workflow业务表异常
     */
    public final static String WF_DEAL_TASK_BUSI_EXCEPTION = "18996";


    /**
     * 响应码：工作流结束同步工作流状态到财务异常
     */
    public final static String WF_END_DEAL_SYNCH_FINANCE_EXCEPTION = "18995";

    /**
     * 响应码：追加入账金额流程确认异常
     */
    public final static String ADD_REC_AMT_CONFIRM_EXCEPTION = "18994";


    /**
     * 响应码：工作流重新提交业务发起方处理异常
     */
    public final static String WF_REISSUE_FINANCE_EXCEPTION = "18993";




    /**
     * 响应码：根据附件id，删除该附件表模版异常
     */
    public final static String BUSI_ACCESSORY_DEL_EXCEPTION = "18992";

    /**
     * Continues the descending business-logic sequence, with 18992 for accessory delete, this code
     * at 18991 and 18990 for the template case below; a new code in this group would take 18989 if
     * that pattern is kept.
     */
    public final static String BUSI_ACCESSORY_INSERT_EXCEPTION = "18991";
    public final static String BUSI_ACCESSORY_TEMPLATE_MULTI_DATA_EXCEPTION = "18990";

    /**
     * 成功返回码
     */
    public final static String RSP_CODE_FOR_DOWNLOAD_SUCCESS = "0";

    /**
     * Stands apart from both the 18xxx ranges and the "0" download success code, so a check on the
     * 18 prefix will not catch it.
     */
    public final static String RSP_ORDER_CHANGE_FAILUR = "8888";

}
