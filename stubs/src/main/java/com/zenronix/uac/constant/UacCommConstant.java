// Stand-in for the approval centre's (uac) constants (not served by any registry): only the
// members that this project's callers use.
package com.zenronix.uac.constant;

public final class UacCommConstant {

    private UacCommConstant() {
    }

    /** 流程结束标志 */
    public static final class FINISH_FLAG {
        /** 流程已结束 */
        public static final String COMPLETION = "1";

        private FINISH_FLAG() {
        }
    }

    /** 审批消息标志 */
    public static final class MSG_GLAG {
        /** 由业务对象带回审批结果 */
        public static final String BO = "BO";

        private MSG_GLAG() {
        }
    }

    /** 审批对象状态 */
    public static final class STATUS {
        /** 审批完成 */
        public static final String REVIEW_COMPLETED = "1";
        /** 审批驳回 */
        public static final String APPROVAL_REJECTION = "2";

        private STATUS() {
        }
    }
}
