/*
 * Declares business-log operations that all take one request bean type and return one response
 * bean type: saving a log, and moving an existing log's status to completed or to processing.
 */
package com.zenronix.pfscext.api.busi.log;

import com.zenronix.pfscext.api.busi.log.bo.FscExtSystemLogBusiReqBO;
import com.zenronix.pfscext.api.busi.log.bo.FscExtSystemLogBusiRspBO;

public interface FscExtSystemLogBusiService {

    /**
     * 保存业务日志
     */
    public FscExtSystemLogBusiRspBO saveBusinessLog(FscExtSystemLogBusiReqBO param);

    /**
     * 修改业务日志（修改日志状态为已完成）
     */
    public FscExtSystemLogBusiRspBO modifyLogComplete(FscExtSystemLogBusiReqBO param);

    /**
     * 修改业务日志（修改日志状态为处理中）
     */
    public FscExtSystemLogBusiRspBO modifyLogProcessing(FscExtSystemLogBusiReqBO param);

}
