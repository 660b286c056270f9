/*
 * Declares one remote query contract: a pay order detail request object goes in and a single
 * detail response object comes back.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryPayOrderInfoDetailService {
    /**
     * Only the request object is passed, so every filter must be set on it.
     */
    PayOrderInfoDetailRspBO queryPayOrderInfoDetail(PayOrderInfoDetailReqBO payOrderInfoDetailReqBO);
}
