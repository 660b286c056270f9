/*
 * Declares a remote paged read contract, exposed for HSF calls in group FSC_GROUP_DEV at version
 * 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 开票确认页面查询账单信息(导出excel)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryExcelZmBillInfoService {
    /**
     * It has the same name and signature as QueryZmBillInfoService and BillApplyInfoListService,
     * so the interface decides which implementation is bound.
     */
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO reqBO);
}
