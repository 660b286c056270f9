/*
 * Builds a reply from four parts: a system head, an application head, and two String parts. The
 * system head nests Ret, which in turn nests Struct with a return code and message. Each new
 * instance creates both heads and the nested Ret and Struct, so a fresh reply can be filled
 * through chained getters such as getSys_head().getRet().getStruct() without null checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 银行推送预收款的应答报文：sys_head、app_head、local_head、body 四段
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAdvanceRecBankPushRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4713655270151358262L;

    /**
     * 系统报文头
     */
    private SysHead sys_head = new SysHead();

    /**
     * 应用报文头
     */
    private AppHead app_head = new AppHead();

    /**
     * Unlike the two heads, this and body are plain Strings that stay null until set.
     */
    private String local_head;

    private String body;

    /**
     * 系统报文头
     */
    @Data
    public static class SysHead implements Serializable {

        private static final long serialVersionUID = 5418310792212387561L;

        private String service_code;

        private String service_scene;

        private String tran_code;

        private String tran_timestamp;

        private String version;

        private String consumer_seq_no;

        private String ret_status;

        /**
         * This object is created eagerly, like the heads. Passing null to setRet would undo that,
         * and the chain down to Struct would then throw NullPointerException.
         */
        private Ret ret = new Ret();
    }

    /**
     * 返回结果
     */
    @Data
    public static class Ret implements Serializable {

        private static final long serialVersionUID = -2285712302816346105L;

        private Struct struct = new Struct();
    }

    /**
     * 返回码及返回信息
     */
    @Data
    public static class Struct implements Serializable {

        private static final long serialVersionUID = 7209214880036410736L;

        private String ret_code;

        private String ret_msg;
    }

    /**
     * 应用报文头
     */
    @Data
    public static class AppHead implements Serializable {

        private static final long serialVersionUID = 1563937425016830117L;

        private String branch_id;

        private String user_id;
    }
}
