package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 选择待申请付款的结算单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscExportApplyPayInfoCombService {
    /**
     * 选择待生成付款计划的结算单列表数据
     * @param param
     * @return
     */
    FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo param);
}
