package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAuthInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAuthInvoiceServiceRspBO;

/**
 * 发票认证服务
 */
public interface BusiAuthInvoiceService {

    /**
     * 发票认证
     */
    BusiAuthInvoiceServiceRspBO authInvoice(BusiAuthInvoiceServiceReqBO reqBO);
}
