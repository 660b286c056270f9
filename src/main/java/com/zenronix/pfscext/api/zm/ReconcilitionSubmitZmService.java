package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceRspBO;

/**
 * 合约PFSC对账提交
 *
 */
public interface ReconcilitionSubmitZmService {
    /**
     * 对账提交
     *
     * @param reconcilitionSubmitInvoiceReqBO 请求对象
     * @return 响应对象
     */
    public ReconcilitionSubmitInvoiceRspBO submitInvoice(ReconcilitionSubmitInvoiceReqBO reconcilitionSubmitInvoiceReqBO);
}
