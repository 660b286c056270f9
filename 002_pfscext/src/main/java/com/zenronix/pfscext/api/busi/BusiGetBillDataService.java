/*
 * Declares one remote getBills call that maps a BusiGetBillDataReqBO to a BusiGetBillDataRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Published for HSF invocation under group FSC_GROUP_DEV, version 1.0.0; the attribute order
 * differs from other files but has no effect.
 */
@TempServiceInfo(invokeTypes = {ServiceInvokeType.HSF},
        version = "1.0.0",
        group = "FSC_GROUP_DEV")
public interface BusiGetBillDataService {

    /**
     * 获取待开票数据
     *
     * @param billDataReqBO
     * @return
     */
    BusiGetBillDataRspBO getBills(BusiGetBillDataReqBO billDataReqBO);
}
