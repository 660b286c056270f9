package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 生成回单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscExportReceiptInfoCombService {
    /**
     * 导出回单管理数据
     *
     */
    FscExportReceiptInfoCombRspBO exportData(FscExportReceiptInfoCombReqBO param);
}
