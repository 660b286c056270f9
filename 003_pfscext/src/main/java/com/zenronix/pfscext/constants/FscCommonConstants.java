/*
 * Shared fixed values: an external-interface success flag, a retry count, workflow start-node ids,
 * a common yes flag, OSS configuration type keys, and nested groups of delete flags, accessory
 * types, invoice types and ERP apply-order statuses. Each value is a public static final field
 * that callers read directly, so nothing here holds state or needs calls in any order.
 */
package com.zenronix.pfscext.constants;

public class FscCommonConstants {
    /**
     * 远光接口返回值成功标记
     */
    public final static String YUANGUANG_RSP_SUCCESS_CODE="1";

    /**
     * 附件上传尝试此时
     */
    public final static Integer APPROVAL_TRY_COUNT=3;

    /**
     * Held as a String, so the leading zero is part of the value and comparisons must use the text
     * "09", not a number.
     */
    public final static String AUDIT_OBJ_TYPE_FSC="09";

    // 流程 开始节点
    public final static String WF_DEPT_ID = "dept_start";
    public final static String WF_ROLE_ID= "station_start";
    public final static String WF_TACHE_CODE = "tache_start";

    /**
     * 通用：是
     */
    public final static String COMMON_FLAG="1";

    /**
     * 可生成的基础发票数据条数
     */
    public final static Integer BASIC_INVOICE_BATCH_NUM = 1;

    /**
     * OSS桶路径 type
     */
    public final static String OSS_URL = "OSS_URL";
    public final static String OSS_UPLOAD_FILE = "OSS_UPLOAD_FILE";

    /**
     * 删除标识：0- 未删除
     */
    public static final class DeleteFlag{
        /**
         * The Javadoc above the class describes this value; both flags are boxed Integer, so
         * compare them with equals rather than ==.
         */
        public final static Integer NORMAL=0;
        /**
         * 删除标识:1-已删除
         */
        public final static Integer DELETE=1;
    }

    /**
     * 对账单附件类型
     */
    public final static class FscAccessoryType{
        /**
         * 发起对账协议模板
         */
        public final static String PAYMENT = "0";
        /**
         * pdf协议文件
         */
        public final static String PAYMENT_EXPORT_PDF = "1";
        /**
         * 付款单Excel
         */
        public final static String PAYMENT_EXPORT_EXCEL = "2";
    }

    /**
     * 发票发票类型
     */
    public final static class INVOICE_TYPE{
        /**
         * 普通发票
         */
        public final static Integer NORMAL = 1;
        /**
         * 专用发票
         */
        public final static Integer SPECIAL = 2;
        /**
         * 电子发票
         */
        public final static Integer ElECTRONIC = 3;
    }

    /**
     * erp结算申请单状态
     */
    public final static class ERP_APPLY_ORDER_STATUS{
        /**
         * 失效
         */
        public final static String INVALID = "0";
        /**
         * 生效
         */
        public final static String VALID = "10";
    }
}
