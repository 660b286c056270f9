package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 导出出库单明细
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscExportOutStockDetailInfoCombService {

    /**
     * 导出出库单明细
     * @param param
     * @return
     */
    FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo param);
}
