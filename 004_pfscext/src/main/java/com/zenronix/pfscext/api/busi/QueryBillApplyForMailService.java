/*
 * Three query methods: the first two share the mail request and response types and differ only by
 * name, while the third takes a separate express trace request and returns its own trace response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceRspBO;

public interface QueryBillApplyForMailService {
    QueryBillApplyForMailRspBO queryInvoiceForMail(QueryBillApplyForMailReqBO reqBO);

    QueryBillApplyForMailRspBO queryInvoiceSent(QueryBillApplyForMailReqBO reqBO);

    QueryExpressTraceRspBO queryExpressTrace(QueryExpressTraceReqBO reqBO);

}
