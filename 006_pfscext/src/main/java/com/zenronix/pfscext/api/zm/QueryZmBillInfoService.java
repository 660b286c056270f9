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
 * 查询账单信息service
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryZmBillInfoService {
    /**
     * BillInfoAndOrderInfoReqBO carries the filter, and the results come back as a page of
     * BillInfoAndOrderInfoRspBO inside PfscExtRspPageBaseBO.
     */
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO reqBO);
}
