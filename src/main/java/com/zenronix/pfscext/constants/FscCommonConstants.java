/*
 * Shared constants for the fsc code, held as public static final fields and nested holder classes
 * and read by qualified name, such as FscCommonConstants.SelectOrder.YES. The same short codes,
 * such as "0" and "1", mean different things in each holder, so a value only has meaning together
 * with the class it came from. Several String fields hold their own name as their value.
 */
package com.zenronix.pfscext.constants;

/**
 *fsc 公共常量类
 */
public class FscCommonConstants {

    //远光接口返回只要code=1就是成功，其他值都是失败
    public static final String YUANGUANG_RSP_SUCCESS_CODE = "1";

    //三方审批试算次数  远光
    public static final Integer APPROVAL_TRY_COUNT=3;

    /**
     * The audit object type is a two-character string, so a comparison must use "09" with its
     * leading zero, not the number 9.
     */
    public static final String AUDIT_OBJ_TYPE_FSC = "09";

    public static final String WF_DEPT_ID                     = "dept_start";
    public static final String WF_ROLE_ID                     = "station_start";
    public static final String WF_TACHE_CODE                  = "tache_start";

    public static final String COMMON_FLAG="1";

    public static final Integer BASIC_INVOICE_BATCH_NUM = 1;

    //消息铃声提示  请求接口
    public static final String SEND_INNER_MESSAGE_URL="SEND_INNER_MESSAGE_URL";
    //消息弹性窗口  请求接口
    public static final String SEND_INNER_SYSMESSAGE_URL="SEND_INNER_SYSMESSAGE_URL";

    public static final Integer ORDER_SEND_EMIL=3;// 邮件
    public static final Integer ORDER_SEND_MOBILE=1;// 短信
    public static final Integer ORDER_SEND_MESSAGE=4;// 站内信
    public static final Integer ORDER_SEND_WX=2;// 微信

    public static final Integer SEND_PLAT_FROM=7;// 来源

    public static final String NOTIFY_SEND_MAIL_URL="NOTIFY_SEND_MAIL_URL"; //邮件请求接口
    public static final String SEND_ONLY_MESSAGE_URL="SEND_ONLY_MESSAGE_URL"; //站内消息请求接口
    /**
     * The value has one underscore between ONLY and SMS, so a lookup by this key uses
     * SEND_ONLY_SMS_MESSAGE_URL, not the field's own spelling.
     */
    public static final String SEND_ONLY__SMS_MESSAGE_URL="SEND_ONLY_SMS_MESSAGE_URL"; //短信消息请求接口
    public static final String SEND_WX_MESSAGE_URL="SEND_WX_MESSAGE_URL"; //微信消息请求接口
    public static final String SEND_MAIL_CONTAIN_ANNEX = "SEND_MAIL_CONTAIN_ANNEX";
    public static final String APP_ID = "APP_ID";


    /**
     * FileType and VerifyFrom are inner classes, not static ones, but their fields are
     * compile-time constants, so FscCommonConstants.FileType.OSS is still read without any
     * enclosing instance.
     */
    public class FileType {
        //对象存储
        public static final String OSS = "OSS";

        //fastdfs集群
        public static final String FASTDFS = "FASTDFS";
    }

    //是否复选 1是  0否
    public static class SelectOrder{
        public static final String YES = "1";
        public static final String NO = "0";
    }

    public static class GroupWay {

        //默认单一模式
        public static final String DEFAULT = "0";

        //合并开票多种启动单一模式
        public static final String SINGLE = "1";
    }

    //零税率项目合同确认标志
    public static class ZeroTaxConfirmFlag {
        //待确认
        public static final String TO_BE_CONFRIM ="0";

        //已确认
        public static final String CONFRIM="1";
    }

    public class VerifyFrom {
        //集采计划客户验收
        public static final String PURCHASE = "1";
        //单位管理直接在宁采云下单的订单 验货使用宁采云自己的核验流程
        public static final String REDUNANT = "2";
        //不是从集采平台或者单位管理系统来的订单，使用外部供应商强制更新核验状态接口
        public static final String SUPPLIER = "3";
    }

    /**
     * 删除标识：0- 未删除
     */
    public static final class DeleteFlag{
        /**
         * Both flags are boxed Integers, so compare them to a stored value with equals; a null
         * stored value equals neither NORMAL nor DELETE.
         */
        public final static Integer NORMAL=0;
        /**
         * 删除标识:1-已删除
         */
        public final static Integer DELETE=1;
    }
}
