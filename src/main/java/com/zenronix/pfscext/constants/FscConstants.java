/*
 * Collects the string and integer codes used across the fsc code: dictionary key names at the top
 * level, and small nested holder classes whose fields name status, type and flag codes. Nothing
 * here runs; callers compare stored values against these fields, and "1" means something different
 * in nearly every holder, so a code only has meaning together with its holder. Some holders repeat
 * codes that also exist as enums: BusiModel here holds the Integers 0 and 1, while the BusiModel
 * enum holds the strings "0" and "1". Payment order prefixes end in a hyphen, so "PAYMENT-" +
 * "123" gives "PAYMENT-123", and a startsWith test for "PAYMENT-" does not match
 * "BILL_PAYMENT-123".
 */
package com.zenronix.pfscext.constants;

public class FscConstants {

    /**
     * Each top-level string from here to FSC_CENTER holds its own field name as its value, with
     * two exceptions: SALE_ORDER_STATUS and FSC_CENTER.
     */
    public static final String ORDER_SOURCE = "ORDER_SOURCE";
    public static final String ACCT_STATUS = "ACCT_STATUS";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    public static final String WF_BILL_TYPE = "WF_BILL_TYPE";
    public static final String D_WORKFLOW_DATA_STATUS = "D_WORKFLOW_DATA_STATUS";
    public static final String D_WORKFLOW_DATA_FINANCIAL_STATUS = "D_WORKFLOW_DATA_FINANCIAL_STATUS";
    public static final String BUSINESS_TYPE = "BUSINESS_TYPE";
    public static final String RECONCIL_STATUS ="RECONCIL_STATUS";
    /**
     * The value differs from the field name, so a search by text has to use
     * D_SALE_ORDER_INFO_ORDER_STATUS.
     */
    public static final String SALE_ORDER_STATUS ="D_SALE_ORDER_INFO_ORDER_STATUS";
    public static final String FSC_PAY_CONFIG_PAY_METHOD_IMPORT="FSC_PAY_CONFIG_PAY_METHOD_IMPORT";
    public static final String DZCS_KPTZ_GETINVOICE = "DZCS_KPTZ_GETINVOICE";
    /**
     * Holds only the short text FSC, not the field name.
     */
    public static final String FSC_CENTER = "FSC";

    public static final String FSC_CREDIT_CONTROL_TAB = "FSC_CREDIT_CONTROL_TAB";

    /**
     *  信用控制 前台退出登录  提示框控制 TipsUseRedisCompany_{companyId} 昨日订单超比率tips  TipsUseRedisUser_{userId} 服务期内限，昨日重复，昨日超期
     */
    public static final String TIPS_USE_REDIS_COMPANY_PREFIX = "TipsUseRedisCompany_";

    /**
     * Both tips prefixes already end in an underscore, so a caller appends only the bare id; a
     * user id of 1001 gives the key TipsUseRedisUser_1001.
     */
    public static final String TIPS_USE_REDIS_USER_PREFIX = "TipsUseRedisUser_";

    /**
     * SUPPLIER_SOURCE holds the text SOURCE rather than its own field name, unlike
     * CANCEL_INVOICE_EXCEPTION, whose value matches its name.
     */
    public static final class DIC_P_CODE {
        // 取消开票异常原因
        public static final String CANCEL_INVOICE_EXCEPTION = "CANCEL_INVOICE_EXCEPTION";
        // SOURCE
        public static final String SUPPLIER_SOURCE="SOURCE";
    }

    /**
     * Only 1 and 2 are defined, with no 0 code, so an unset or other value matches neither PUR nor
     * PRO.
     */
    public static final class AutoBillConfigType{

        // 运营平台启用采购侧结算单
        public static final String PUR = "1";
        // cps启用销售侧结算单
        public static final String PRO = "2";
    }

    // 三方处理接口中userTypeCode
    public static class UmcUserTypeCode {

        //个人C端会员
        public static final String OUT_PERSONAGE_USER = "1";

        //企业C端会员
        public static final String OUT_ENTERPRISE_USER = "2";

        //个人B端会员
        public static final String INNER_PERSONAGE_USER = "3";

        //企业B端会员
        public static final String INNER_ENTERPRISE_USER = "4";

        //企业/组织主体会员标识
        public static final String ENTERPRISE_USER = "0";
    }

    //修改日志操作类型
    public static class OperationType {

        //新增
        public static final String ADD = "1";

        //编辑
        public static final String EDIT = "2";
    }

    //支付方式变更记录的标识
    public static class PayLogFlag {
        //支付维度变更
        public static final String CHANGE_RECORD ="0";

        //新增
        public static final String ADD ="1";

        //删除
        public static final String DEL ="2";

        //修改
        public static final String EDIT ="3";

        //修改前
        public static final String EDIT_BF ="4";

        //修改后
        public static final String EDIT_AF ="5";
    }

    //信用控制tips
    public static class CreditControlTips {

        //登录
        public static final String LOGIN ="1";

        //申请人添加
        public static final String ADD_NEED ="2";

        //下单即时
        public static final String ADD_ORDER ="3";

        //加入购物车
        public static final String ADD_CART ="4";

        //再来一单
        public static final String AGAIN_ORDER ="5";

        //加入活动
        public static final String ADD_ACT ="6";
    }

    //授信管控
    public static class FscCreditAuthType {

        //全部
        public static final String ALL="0";
        //当前及子集
        public static final String CURRENT_SUB="1";
        //下级
        public static final String SUB="2";
        //当前
        public static final String CURRENT="3";
        //当前用户
        public static final String CURRENT_USER="4";
    }

    //个人->采购管控
    public static final class UserOverdueControlConfigType{
        //信用账期 主体上的超期管控   通用
        public static final String MAIN = "1";
        //订单冻结
        public static final String EXT = "2";
        //全局默认超期账期比例  不走弹性域
        public static final String DEF = "0";

    }

    //个人->采购管控
    public static class UserOverdueControlOpeType {

        //新增
        public static final String ADD ="1";

        //编辑
        public static final String EDIT ="2";

        //新增弹性域
        public static final String ADD_EXT ="3";

        //编辑弹性域
        public static final String EDIT_EXT ="4";

    }

    //用户的弹性属性的值模板
    public static class FscOrdExtMapType {
        // 超期
        public static final Integer OVERDUE_TYPE = 1;
    }

    //用户的弹性属性的值模板filed
    public static class FscOrdExtMapFiled {
        // 超期
        public static final String OVERDUE_FILED = "overdueAmount";
    }


    //支付方式维度MQ处理
    public static class FscMqPayConfigSave {

        /**
         * REQ_TYPE and REQ_PARAMS hold the lower camel-case key names type and busiReqBo rather
         * than codes, so they must be matched exactly, including case.
         */
        public static final String REQ_TYPE ="type";
        public static final String REQ_PARAMS ="busiReqBo";

        /**
         * TYPE_ADD, TYPE_EDIT and TYPE_CONTROL_LOG drop the TYPE_ prefix from their values (ADD,
         * EDIT, CONTROL_LOG), while the four TYPE_CONTROL_USER_ fields below keep it. Compare
         * against the fields, not against text built from their names.
         */
        public static final String TYPE_ADD ="ADD";
        public static final String TYPE_EDIT ="EDIT";
        public static final String TYPE_CONTROL_LOG ="CONTROL_LOG";
        //超期账期 企业个人在不同维度的管控
        public static final String TYPE_CONTROL_USER_INSPECTION ="TYPE_CONTROL_USER_INSPECTION";
        //超期账期 从超期发起 管控主体个人下所有订单待确认的设置
        public static final String TYPE_CONTROL_USER_ALL ="TYPE_CONTROL_USER_ALL";
        //超期账期 从订单列表单个修改
        public static final String TYPE_CONTROL_USER_LIST ="TYPE_CONTROL_USER_LIST";
        //超期账期 从商详配置 生成订单
        public static final String TYPE_CONTROL_USER_CREATE_ORDER ="TYPE_CONTROL_USER_CREATE_ORDER";
    }

    //主体授信扣额状态
    public static class FscOrgControlStatusBox {

        //主体的普通授信状态
        public static final String NORMAL ="00";
        /**
         * These codes are two digits. The first digit is 0 for normal credit and 1 for welfare
         * credit; the second digit is 0 for normal, 1 for warning and 2 for restricted. Welfare
         * warning is therefore "11". The second digit lines up with the one-digit
         * FscPayConfigControlStatus codes.
         */
        public static final String WARNING ="01";
        public static final String RESTRICTED ="02";

        //主体的福利授信状态
        public static final String FL_NORMAL ="10";
        /**
         * FL_WARNING and FL_RESTRICTED are the first-digit-1 counterparts of WARNING and
         * RESTRICTED above.
         */
        public static final String FL_WARNING ="11";
        public static final String FL_RESTRICTED ="12";
    }

    //营销接口日志
    public static class FscExtInterLogObjType {

        //增加的数据
        public static final Integer PAY_CREDIT = 1;

        //冻结的额度
        public static final Integer PAY_CREDIT_BACK = 2;

        //异步还未成功的
        public static final Integer PAY_OVERDUE_BACK = 3;
    }

    /**
     * 结算单申请模板状态
     */
    public static class FscBillApplyTemplateStatus{
        //导出中
        public static final String EXPORTING = "1";
        //成功
        public static final String SUCCESS = "2";
        //失败
        public static final String FAIL = "3";
    }

    /**
     * 专业化集团下扩展参数信息
     */
    public static final class ProfessOrgExt {
        //航信专业化集团标识
        public static final String PRO = "0";

        //单位专业化集团标识
        public static final String PUR = "1";

        //供应商专业化集团标识
        public static final String SUP = "2";
    }

    /**
     * 业务模式类型
     */
    public static final class BusiModel {
        //贸易模式
        public static final Integer TRADE_MODEL = 0;

        //撮合模式
        public static final Integer MATCH_UP_MODEL = 1;
    }

    /**
     * Only 1 and 2 are defined, so any other value, including null or 0, matches neither SUCCESS
     * nor FAIL.
     */
    public static final class ElectronicInvoiceStatus {
        //开具成功
        public static final Integer SUCCESS = 1;

        //开具失败
        public static final Integer FAIL = 2;

    }

    /**
     * 订单挂起操作
     */
    public static final class OrderHangOpe {
        //挂起
        public static final String OPE_FLAG_HANG = "1";

        //取消挂起
        public static final String OPE_FLAG_CANCEL_HANG = "2";
    }

    /**
     * 支付单来源前缀
     */
    public static final class PaymentOrderPrefix {
        //采购支付侧
        public static final String EMP_PAY = "PAYMENT-";

        //采购退款侧
        public static final String EMP_REFUND = "REFUND-";

        //采购抵扣侧
        public static final String EMP_DEDUCTION = "DEDUCTION-";

        //CPS支付侧
        public static final String BILL_PAY = "BILL_PAYMENT-";

        //CPS退款侧
        public static final String BILL_REFUND = "BILL_REFUND-";

        //商超四云支付
        public static final String CNERP_PAY = "CNERP_PAYMENT-";

        //商超四云退款
        public static final String CNERP_REFUND = "CNERP_REFUND-";
    }

    /**
     * 待办流转添加任务时业务类型
     */

    public static final class TodoBusinessType {
        //订单
        public static final String ORDER = "1";
        //任务流转
        public static final String DERIVATION = "2";
    }

    /**
     * UOC回调订阅 消费者标识名
     */

    public static final class UocCallbackConsumerType {
        // 运营
        public static final String PRO = "PRO";
        // 云仓
        public static final String SUP = "SUP";

        /**
         * Unlike PRO and SUP, this consumer name matches its field name in full.
         */
        public static final String ORDER_SYNC_ES = "ORDER_SYNC_ES";

    }

}
