/*
 * Declares one check of an enterprise against an invoice blacklist. The reply's data is either
 * parsed blacklist details or the raw string.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangBlackListRspBO;

/**
 * 发票黑名单校验服务
 */
public interface BusiInvoiceBaiwangBlackListService {

    BusiInvoiceBaiwangBlackListRspBO checkBlacklist(BusiInvoiceBaiwangBlackListReqBO busiInvoiceBaiwangBlackListReqBO);
}
