/*
 * Declares one method, dealFinishTask, that maps an FscWfFinishTaskBusiReqBO to an
 * FscWfFinishTaskBusiRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiRspBO;

public interface FscWfFinishTaskBusiService {

    /**
     * 完成流程任务处理
     */
    FscWfFinishTaskBusiRspBO dealFinishTask(FscWfFinishTaskBusiReqBO fscWfFinishTaskBusiReqBO);
}
