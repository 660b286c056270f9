/*
 * Declares two batch operations on the invoicing sale-order pool, a batch save and a batch delete.
 * Each takes its own request object and returns its own response object, so the two calls have
 * separate typed contracts and neither needs the other called first.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempDeleteBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempDeleteBusiRspBO;

public interface FscSaleOrderInfoInvoicingTempBusiService {
    /**
     * 开票销售单池批量新增
     */
    FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO dealSaleOrderInfoInvoicingTempBatchSave(FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO fscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO);

    /**
     * 开票销售单池数据批量删除
     */
    FscSaleOrderInfoInvoicingTempDeleteBusiRspBO dealSaleOrderInfoInvoicingDelete(FscSaleOrderInfoInvoicingTempDeleteBusiReqBO fscSaleOrderInfoInvoicingTempDeleteBusiReqBO);
}
