/*
 * Both queries take the same request type and return the same response type, so callers pick a
 * variant only by method name.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;

public interface QueryBillApplyForImportInvoiceService {
    QueryBillApplyForMailRspBO queryToMail(QueryBillApplyForMailReqBO reqBO);

    QueryBillApplyForMailRspBO queryMailed(QueryBillApplyForMailReqBO reqBO);

}
