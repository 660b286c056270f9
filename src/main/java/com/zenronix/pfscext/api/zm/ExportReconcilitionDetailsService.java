/*
 * Declares one remote call that takes a reconciliation-details request and returns a response
 * built for export.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ExtReconcilitionDetailsRspBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 导出调账详情
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface ExportReconcilitionDetailsService {

    // Uses an export-specific response type rather than the shared base response.
    ExtReconcilitionDetailsRspBO extReconcilitionDetails (ReconcilitionDetailsReqBO reqBO);
}
