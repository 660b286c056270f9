package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;

/**
 * <p>title:重新获票处理服务</p>
 *
 */
public interface BusiZmReGetInvoiceService {
    /**
     * 重新获票申请提交服务。
     * @param busiReconcilitionRepBO 请求对象
     * @return 响应对象
     */
    public BusiRegetInvoiceRspBO updateGetInvoice(BusiRegetInvoiceReqBO busiReconcilitionRepBO);
}
