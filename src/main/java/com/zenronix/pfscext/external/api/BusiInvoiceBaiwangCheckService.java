/*
 * Declares one invoice verification call. On code 0000 the reply's data is a parsed invoice
 * record; otherwise it is the raw string.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangCheckReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangCheckRspBO;

/**
 * 发票查验服务
 */
public interface BusiInvoiceBaiwangCheckService {

    BusiInvoiceBaiwangCheckRspBO invoiceBaiwangCheck(BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO);
}
