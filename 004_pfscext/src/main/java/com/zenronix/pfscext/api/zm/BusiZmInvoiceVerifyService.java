package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;

/**
 * <p>title:跨境采购增值税专用发票验证服务</p>
 *
 */
public interface BusiZmInvoiceVerifyService {
    /**
     * 发票验证
     * @param busiInvoiceVerifyReqBO 请求对象
     * @return 响应对象
     */
    public BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO);
}
