/*
 * Declares one export operation that takes the same request type as ReconcilitionDetailsService
 * but returns an export response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ExtReconcilitionDetailsRspBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;

public interface ExportReconcilitionDetailsService {
    ExtReconcilitionDetailsRspBO extReconcilitionDetails(ReconcilitionDetailsReqBO reconcilitionDetailsReqBO);

}
