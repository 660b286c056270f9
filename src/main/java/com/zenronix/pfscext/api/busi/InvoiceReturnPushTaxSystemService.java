package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPushTaxSystemReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPushTaxSystemRspBO;

/**
 * 税务平台推送接口
 */
public interface InvoiceReturnPushTaxSystemService {

    /**
     * 功能描述: 发票退单申请税务平台推送接口
     *
     * @param: [invoiceReturnPushTaxSystemReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.InvoiceReturnPushTaxSystemRspBO
     */
    InvoiceReturnPushTaxSystemRspBO process(InvoiceReturnPushTaxSystemReqBO invoiceReturnPushTaxSystemReqBO);
}
