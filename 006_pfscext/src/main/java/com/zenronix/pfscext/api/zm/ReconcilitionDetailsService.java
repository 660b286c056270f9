/*
 * Declares a remote read contract with its own request and response pair, exposed for HSF calls in
 * group FSC_GROUP_DEV at version 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对账单对账明细
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ReconcilitionDetailsService {
    /**
     * Answers with a dedicated ReconcilitionDetailsRspBO rather than a paged wrapper.
     */
    ReconcilitionDetailsRspBO queryReconcilitionDetails(ReconcilitionDetailsReqBO reqBO);
}
