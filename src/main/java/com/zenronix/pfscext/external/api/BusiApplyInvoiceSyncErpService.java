/*
 * Sends invoice applications to ERP one at a time or as a list.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpRspBO;
import java.util.List;

/**
 * 开票申请同步ERP服务
 */
public interface BusiApplyInvoiceSyncErpService {

    BusiApplyInvoiceSyncErpRspBO applyInvoice(BusiApplyInvoiceSyncErpReqBO reqBO);

    /**
     * The list variant still returns one response object, not one per request.
     */
    BusiApplyInvoiceSyncErpRspBO applyInvoiceList(List<BusiApplyInvoiceSyncErpReqBO> reqBOS);
}
