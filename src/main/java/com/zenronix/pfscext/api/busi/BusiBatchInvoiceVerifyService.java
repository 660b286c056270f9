package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiBatchInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBatchInvoiceVerifyRspBO;

/**
 * 批量发票核验服务
 */
public interface BusiBatchInvoiceVerifyService {

    /**
     * 批量核验发票
     */
    BusiBatchInvoiceVerifyRspBO invoiceVerify(BusiBatchInvoiceVerifyReqBO reqBO);
}
