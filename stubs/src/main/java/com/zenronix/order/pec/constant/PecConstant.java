// Stand-in for the order centre's PecConstant (outside API, which no registry serves); only the constants this project's callers use.
package com.zenronix.order.pec.constant;

public class PecConstant {

    /**
     * 外部推送消息的执行结果; 0 (failure) and 1 (success) are the values this project's
     * BusiDealOutPushMsgServiceImpl writes itself, WAIT_RUN is the state of a message not yet run.
     */
    public interface OUT_MSG_RUN_RESULT {
        Integer RUN_FAILURE = 0;
        Integer WAIT_RUN = 2;
    }

    /** 外部推送消息最多失败次数, after which a message is no longer picked up */
    public static final Integer MAX_FAILURE_COUNT = 3;
}
