/*
 * Declares one HSF operation, add, turning a CreatePayOrderInfoForYearReqBO into a
 * CreatePayOrderInfoForYearRspBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 按服务费年度结算单生成付款单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface CreatePayOrderInfoForYearService {
    /**
     * Mirrors the monthly service's signature, with year-specific request and response types.
     */
    CreatePayOrderInfoForYearRspBO add(CreatePayOrderInfoForYearReqBO add);
}
