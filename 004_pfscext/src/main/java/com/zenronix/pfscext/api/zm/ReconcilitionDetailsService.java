/*
 * Declares one reconciliation detail query; ExportReconcilitionDetailsService takes the same
 * request type but returns an export response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsRspBO;

public interface ReconcilitionDetailsService {
    ReconcilitionDetailsRspBO queryReconcilitionDetails(ReconcilitionDetailsReqBO reconcilitionDetailsReqBO);
}
