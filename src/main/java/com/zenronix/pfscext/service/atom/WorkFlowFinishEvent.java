package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WFEventResult;

/**
 * Called when a workflow ends; approveResult is "PASS" or "REJECT".
 */
public interface WorkFlowFinishEvent {
  /**
   *
   * @param workFlowDataInfo
   * @param approveResult approve result( 'PASS': pass 'REJECT': reject)
   */
  WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String flowCode, String approveResult);
}
