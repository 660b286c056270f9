package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceReqBo;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceRspBo;

/**
 * @description: 通知商城开票服务
 */
public interface BusiNotifyEcommerceInvoiceService {

    /**
     * 通知商城发票发票拆分信息
     * @param busiNotifyEcommerceInvoiceServiceReqBo
     * @return
     */
    BusiNotifyEcommerceInvoiceServiceRspBo notifyEcommerceForInvoice(BusiNotifyEcommerceInvoiceServiceReqBo busiNotifyEcommerceInvoiceServiceReqBo);
}
