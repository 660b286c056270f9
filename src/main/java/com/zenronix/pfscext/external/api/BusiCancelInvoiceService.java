package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceRspBO;

/**
 * 描述：取消开票服务
 */
public interface BusiCancelInvoiceService {

    /**
     * 调取外部取消开票接口
     */
    BusiCancelInvoiceRspBO applyInvoice(BusiCancelInvoiceReqBO reqBO);
}
