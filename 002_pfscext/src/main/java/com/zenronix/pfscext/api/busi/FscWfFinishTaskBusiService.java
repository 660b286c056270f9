/*
 * Declares one call that completes a workflow approval task in cases other than manual user
 * action.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfFinishTaskBusiRspBO;

/**
 * 完成流程审批任务（除人为操作的其他情况）
 */
public interface FscWfFinishTaskBusiService {

FscWfFinishTaskBusiRspBO dealFinishTask(FscWfFinishTaskBusiReqBO reqBo);
}
