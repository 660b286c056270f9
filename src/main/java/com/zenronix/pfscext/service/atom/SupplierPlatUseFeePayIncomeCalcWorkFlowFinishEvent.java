/*
 * Contract for handling a finished workflow in summary form, taking workflow data and bill
 * application lists together and returning a WFEventResult.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WFEventResult;

import java.util.List;

public interface SupplierPlatUseFeePayIncomeCalcWorkFlowFinishEvent {
    WFEventResult processSummary(List<WorkFlowDataInfo> workFlowDataInfoList, List<BillApplyInfo> billApplyInfoList);
}
